/*
 * Binds JFRechargeActivity's title, back icon, right text, explanation text, list and buy button
 * from a source view into the activity's fields. Clicks on the back icon and the buy button both
 * go to the activity's single onClick, which must tell them apart by view id. unbind reverses the
 * binding: it clears every field and detaches both listeners. The two View fields are kept here so
 * the listeners can still be removed after the target's own fields are nulled.
 */
package com.garlanix.jzgoto.phone.ui.activity.newenergy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;

public class JFRechargeActivity_ViewBinding implements Unbinder {
  private JFRechargeActivity target;

  /**
   * Same view as target.ivBack, held here so unbind can remove its listener after that field is
   * cleared.
   */
  private View ivBackView;

  private View btnBuyView;

  public JFRechargeActivity_ViewBinding(final JFRechargeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener screens out rapid repeat taps before doClick forwards the view to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.txtExplain = Utils.findRequiredViewAsType(source, R.id.txt_explain, "field 'txtExplain'", TextView.class);
    target.mXRecyclerview = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'mXRecyclerview'", RecyclerView.class);
    // The buy button shares onClick with the back icon, so onClick switches on the view id.
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onClick'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", TextView.class);
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    JFRechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.tvRight = null;
    target.txtExplain = null;
    target.mXRecyclerview = null;
    target.btnBuy = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
  }
}
