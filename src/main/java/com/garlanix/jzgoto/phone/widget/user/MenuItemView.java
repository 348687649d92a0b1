/*
 * A menu row that inflates its own layout into itself, then shows an icon and a title read from
 * XML attributes in the inflated image and text views. All three constructors run initView, so an
 * instance created with only a Context gets no icon and a null title.
 */
package com.garlanix.jzgoto.phone.widget.user;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.StyleableAttrs;

public class MenuItemView extends RelativeLayout {
    private int iconResId;
    private String title;

    private ImageView iconView;
    private TextView titleView;

    public MenuItemView(Context context) {
        super(context);
        initView(context, null);
    }

    public MenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public MenuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // The two attributes are read by their position in StyleableAttrs.MenuItemView, so the
            // indices used below must follow that array's order.
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.MenuItemView);
            // index 0: icon resource, index 1: title text
            iconResId = a.getResourceId(0, 0);
            title = a.getString(1);
            // Recycling is safe here because the icon id and title have already been copied into
            // fields.
            a.recycle();
        }
        LayoutInflater.from(context).inflate(R.layout.view_menu_menuitemview, this);
        iconView = (ImageView) findViewById(R.id.view_menu_menuitemview_icon);
        titleView = (TextView) findViewById(R.id.view_menu_menuitemview_title);
        findViewById(R.id.view_menu_menuitemview_new_tip_container);
        TextView newNumberView = (TextView) findViewById(R.id.view_menu_menuitemview_new_number_textview);
        // A missing icon attribute yields 0, so the layout's own background stays unless a
        // positive resource id was given.
        if (iconResId > 0) {
            iconView.setBackgroundResource(iconResId);
        }
        // Without attributes the title is null, and the text view shows nothing.
        titleView.setText(title);
    }
}
