/*
 * Compound row that inflates a label text, a value text and a divider from the custom_label layout
 * into itself. Two XML attributes of the CustomLabel styleable set the starting label text and
 * whether the divider shows. Callers then fill the row with setLabel and setValue, or reach the
 * child views through the getters.
 */
package com.garlanix.jzgoto.phone.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;

public class CustomLabel extends RelativeLayout {

  private View divider;
  Context context;
  private TextView tvLabel;
  private TextView tvValue;

  public CustomLabel(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
    // Runs after the three-argument constructor, so the context field is set only when this
    // constructor is used.
    this.context = context;
  }

  public CustomLabel(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater inflater = LayoutInflater.from(context);
    // attachToRoot is true, so the returned view is this layout itself and the lookups below
    // search its new children.
    View view = inflater.inflate(R.layout.custom_label, this, true);
    divider = view.findViewById(R.id.viewLine);
    tvLabel = (TextView) view.findViewById(R.id.tvLabel);
    tvValue = (TextView) view.findViewById(R.id.tvValue);
    TypedArray typedArray = context.getTheme()
        .obtainStyledAttributes(attrs, R.styleable.CustomLabel, 0, 0);
    // 索引 0：标签文字，索引 1：是否显示分割线
    String label = typedArray.getString(0);
    // Defaults to true, so the divider is shown unless the attribute is set to false.
    boolean isShow = typedArray.getBoolean(1, true);
    if (label != null) {
      setLabel(label);
    }
    if (!isShow) {
      // INVISIBLE keeps the divider's space, so the row's height is the same whether the divider
      // is shown or hidden.
      divider.setVisibility(View.INVISIBLE);
    } else {
      divider.setVisibility(View.VISIBLE);
    }

  }

  public View getDivider() {
    return divider;
  }

  public TextView getTvLabel() {
    return tvLabel;
  }

  public TextView getTvValue() {
    return tvValue;
  }

  @Override
  public boolean onInterceptHoverEvent(MotionEvent event) {
    // Always intercepting sends every hover event to this row's own onHoverEvent, so the child
    // text views never get them.
    return true;
  }

  public void setLabel(String label) {

    tvLabel.setText(label);
  }

  public void setValue(String value) {
    tvValue.setText(value);
  }

  @Override
  public void setVisibility(int visibility) {
    super.setVisibility(visibility);
  }
}
