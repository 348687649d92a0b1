package com.garlanix.jzgoto.phone.widget.sell;

import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 帮卖平台: one platform's logo, its name and how many users chose it; the adapter keeps its
 * place in the list.
 */
public class PlatformItemView extends LinearLayout {

    private final SimpleDraweeView logoView;
    private final ImageView imageSelect;
    private final TextView nameView;
    private final TextView userNumView;
    private int itemPosition;
    private int position;

    public PlatformItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        logoView = new SimpleDraweeView(context);
        imageSelect = new ImageView(context);
        nameView = new TextView(context);
        userNumView = new TextView(context);
        // Height 0 with weight 1 gives the logo the height left after the other views.
        addView(logoView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(imageSelect);
        addView(nameView);
        addView(userNumView);
    }

    public void setData(String imgUrl, String value) {
        // A null address becomes an empty Uri, not a call to Uri.parse with null.
        logoView.setImageURI(Uri.parse(imgUrl == null ? "" : imgUrl));
        nameView.setText(value);
    }

    public void setTxtSelectUserNum(int num) {
        // For example, 12 shows "12人选择".
        userNumView.setText(num + "人选择");
    }

    public void setSelectTxtSize(int size) {
        // setTextSize with one argument takes scaled pixels.
        userNumView.setTextSize(size);
    }

    public ImageView getImageselect() {
        return imageSelect;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
