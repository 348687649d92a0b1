/*
 * Connects the views of ValuationHedgeFragment's layout to that fragment's fields and later
 * disconnects them. The constructor looks up each view by id in source and writes it straight into
 * the matching field. unbind sets every one of those fields back to null. The two must be used in
 * order, bind once and then unbind once, because unbind throws when the bindings were already
 * cleared.
 */
package com.garlanix.jzgoto.phone.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.widget.CustomScrollView;
import com.garlanix.jzgoto.phone.widget.MyListView;
import com.garlanix.jzgoto.phone.widget.PullToRefreshView;
import com.garlanix.jzgoto.phone.widget.error.NetErrorView;

public class ValuationHedgeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it is null after unbind, and that is how a repeated
   * unbind is detected.
   */
  private ValuationHedgeFragment target;

  /**
   * source must be the inflated root of the fragment's layout. Every lookup is required, so a
   * missing id or a view of another type stops binding with an exception whose message includes
   * the quoted field description.
   */
  public ValuationHedgeFragment_ViewBinding(ValuationHedgeFragment target, View source) {
    this.target = target;

    // Assigning to target's fields directly means those fields cannot be private.
    target.ivJC = Utils.findRequiredViewAsType(source, R.id.ivJC, "field 'ivJC'", ImageView.class);
    target.ivSUV = Utils.findRequiredViewAsType(source, R.id.ivSUV, "field 'ivSUV'", ImageView.class);
    target.ivMPV = Utils.findRequiredViewAsType(source, R.id.ivMPV, "field 'ivMPV'", ImageView.class);
    target.ivPC = Utils.findRequiredViewAsType(source, R.id.ivPC, "field 'ivPC'", ImageView.class);
    target.ivp = Utils.findRequiredViewAsType(source, R.id.ivp, "field 'ivp'", ImageView.class);
    target.ivM = Utils.findRequiredViewAsType(source, R.id.ivM, "field 'ivM'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSelectCarModel = Utils.findRequiredViewAsType(source, R.id.tvSelectCarModel, "field 'tvSelectCarModel'", TextView.class);
    target.rlSelectCarModel = Utils.findRequiredViewAsType(source, R.id.rlSelectCarModel, "field 'rlSelectCarModel'", RelativeLayout.class);
    target.tvEnquiryValuePreservation = Utils.findRequiredViewAsType(source, R.id.tvEnquiryValuePreservation, "field 'tvEnquiryValuePreservation'", TextView.class);
    target.cbALL = Utils.findRequiredViewAsType(source, R.id.cbALL, "field 'cbALL'", CheckBox.class);
    target.cbjc = Utils.findRequiredViewAsType(source, R.id.cbjc, "field 'cbjc'", CheckBox.class);
    target.rljc = Utils.findRequiredViewAsType(source, R.id.rljc, "field 'rljc'", RelativeLayout.class);
    target.cbSUV = Utils.findRequiredViewAsType(source, R.id.cbSUV, "field 'cbSUV'", CheckBox.class);
    target.rlSUV = Utils.findRequiredViewAsType(source, R.id.rlSUV, "field 'rlSUV'", RelativeLayout.class);
    target.cbXNY = Utils.findRequiredViewAsType(source, R.id.cbXNY, "field 'cbXNY'", CheckBox.class);
    target.cbMPV = Utils.findRequiredViewAsType(source, R.id.cbMPV, "field 'cbMPV'", CheckBox.class);
    target.rlMPV = Utils.findRequiredViewAsType(source, R.id.rlMPV, "field 'rlMPV'", RelativeLayout.class);
    target.cbPAO = Utils.findRequiredViewAsType(source, R.id.cbPAO, "field 'cbPAO'", CheckBox.class);
    target.rlPAO = Utils.findRequiredViewAsType(source, R.id.rlPAO, "field 'rlPAO'", RelativeLayout.class);
    target.cbPrice = Utils.findRequiredViewAsType(source, R.id.cbPrice, "field 'cbPrice'", CheckBox.class);
    target.cbManufacturer = Utils.findRequiredViewAsType(source, R.id.cbManufacturer, "field 'cbManufacturer'", CheckBox.class);
    // Here, in the next line, and again for scrollView, the field names differ from the layout
    // ids. Renaming an id in the layout therefore means changing it here too, not just the field.
    target.mListContent = Utils.findRequiredViewAsType(source, R.id.list_hedge_ratio_content, "field 'mListContent'", MyListView.class);
    target.mNetErrorView = Utils.findRequiredViewAsType(source, R.id.relative_hedge_ratio_netError, "field 'mNetErrorView'", NetErrorView.class);
    // Looked up without a type, so the field gets a plain View and any kind of view with this id
    // is accepted.
    target.vwbg = Utils.findRequiredView(source, R.id.vwbg, "field 'vwbg'");
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.tvALLCarType = Utils.findRequiredViewAsType(source, R.id.tvALLCarType, "field 'tvALLCarType'", TextView.class);
    target.llCarTypeSel = Utils.findRequiredViewAsType(source, R.id.llCarTypeSel, "field 'llCarTypeSel'", LinearLayout.class);
    target.mPullToRefreshView = Utils.findRequiredViewAsType(source, R.id.mPullToRefreshView, "field 'mPullToRefreshView'", PullToRefreshView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.customScrollview, "field 'scrollView'", CustomScrollView.class);
  }

  /**
   * Clears every field the constructor set, so the fragment stops holding references to the
   * layout's views.
   */
  @Override
  public void unbind() {
    ValuationHedgeFragment target = this.target;
    // A second call fails here, before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, through the local copy, so the check above catches any later call even though
    // the fields below are cleared afterwards.
    this.target = null;

    // This list mirrors the constructor one for one; a field bound there but left out here would
    // keep its view after unbind.
    target.ivJC = null;
    target.ivSUV = null;
    target.ivMPV = null;
    target.ivPC = null;
    target.ivp = null;
    target.ivM = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvSelectCarModel = null;
    target.rlSelectCarModel = null;
    target.tvEnquiryValuePreservation = null;
    target.cbALL = null;
    target.cbjc = null;
    target.rljc = null;
    target.cbSUV = null;
    target.rlSUV = null;
    target.cbXNY = null;
    target.cbMPV = null;
    target.rlMPV = null;
    target.cbPAO = null;
    target.rlPAO = null;
    target.cbPrice = null;
    target.cbManufacturer = null;
    target.mListContent = null;
    target.mNetErrorView = null;
    target.vwbg = null;
    target.gridView = null;
    target.tvALLCarType = null;
    target.llCarTypeSel = null;
    target.mPullToRefreshView = null;
    target.scrollView = null;
  }
}
