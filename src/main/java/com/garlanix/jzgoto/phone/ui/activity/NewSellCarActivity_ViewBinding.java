/*
 * Binds the views of the sell-car screen to fields of NewSellCarActivity and sends clicks on eight
 * of those views to the activity's single onClick method. The constructor finds each view by id
 * inside the given source view and casts it to the field's declared type. For each clickable view
 * it also keeps the untyped view in a private field of this binder and attaches a click listener.
 * unbind undoes all of this: it nulls every activity field, removes each listener and drops the
 * kept views, and it may run only once for each binder.
 */
package com.garlanix.jzgoto.phone.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.widget.shared.HeadBar;

public class NewSellCarActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Whether it is null is the only record of whether
   * this binder has already been unbound.
   */
  private NewSellCarActivity target;

  /**
   * This and the next seven View fields keep the clickable views apart from the activity's fields.
   * unbind nulls the activity fields first, so it needs these to reach the views whose listeners
   * it must remove.
   */
  private View carStyleLayoutView;

  private View carRegDateLayoutView;

  private View cityLayoutView;

  private View verificationCodeView;

  private View buyDetailedValuationView;

  private View loanApplyView;

  private View buyReplacementView;

  private View onekeySellTruckView;

  /**
   * Precondition: source must contain every id listed below, each with a compatible view type. The
   * required-view lookups fail with an error built from the description string, such as "field
   * 'sellCarHeadbar'", so a broken layout shows up here rather than as a later null field.
   */
  public NewSellCarActivity_ViewBinding(NewSellCarActivity target, View source) {
    this.target = target;

    // A scratch variable that is reused for each clickable view. The same instance must be cast
    // into the activity field, kept in the binder field and given a listener.
    View view;
    target.sellCarHeadbar = Utils.findRequiredViewAsType(source, R.id.sell_car_headbar, "field 'sellCarHeadbar'", HeadBar.class);
    target.sellTruckCarStyleTextView = Utils.findRequiredViewAsType(source, R.id.sell_truck_carStyle_textView, "field 'sellTruckCarStyleTextView'", TextView.class);
    target.sellTruckCarStyleShowTextView = Utils.findRequiredViewAsType(source, R.id.sell_truck_carStyle_show_textView, "field 'sellTruckCarStyleShowTextView'", TextView.class);
    // The lookup and the cast are two steps so the untyped view stays available for the listener.
    // The description names both the field and the method, so an error for a missing id points at
    // both.
    view = Utils.findRequiredView(source, R.id.sell_truck_carStyle_layout, "field 'sellTruckCarStyleLayout' and method 'onClick'");
    target.sellTruckCarStyleLayout = Utils.castView(view, R.id.sell_truck_carStyle_layout, "field 'sellTruckCarStyleLayout'", RelativeLayout.class);
    carStyleLayoutView = view;
    // Repeated fast clicks are collapsed, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call the same target.onClick. The activity must therefore tell the
        // views apart, for example by the id of the view it is passed.
        target.onClick(v);
      }
    });
    target.sellTruckCarRegDateTextView = Utils.findRequiredViewAsType(source, R.id.sell_truck_carRegDate_textView, "field 'sellTruckCarRegDateTextView'", TextView.class);
    target.sellTruckCarRegDateShowTextView = Utils.findRequiredViewAsType(source, R.id.sell_truck_carRegDate_show_textView, "field 'sellTruckCarRegDateShowTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sell_truck_carRegDate_layout, "field 'sellTruckCarRegDateLayout' and method 'onClick'");
    target.sellTruckCarRegDateLayout = Utils.castView(view, R.id.sell_truck_carRegDate_layout, "field 'sellTruckCarRegDateLayout'", RelativeLayout.class);
    carRegDateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.sellTruckCityTextView = Utils.findRequiredViewAsType(source, R.id.sell_truck_city_textView, "field 'sellTruckCityTextView'", TextView.class);
    target.sellTruckShowCityTextView = Utils.findRequiredViewAsType(source, R.id.sell_truck_show_city_textView, "field 'sellTruckShowCityTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sell_truck_city_layout, "field 'sellTruckCityLayout' and method 'onClick'");
    target.sellTruckCityLayout = Utils.castView(view, R.id.sell_truck_city_layout, "field 'sellTruckCityLayout'", RelativeLayout.class);
    cityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.sellTruckCarMileageTextView = Utils.findRequiredViewAsType(source, R.id.sell_truck_carMileage_textView, "field 'sellTruckCarMileageTextView'", TextView.class);
    target.sellTruckCarMileageRightTextView = Utils.findRequiredViewAsType(source, R.id.sell_truck_carMileage_right_textView, "field 'sellTruckCarMileageRightTextView'", TextView.class);
    // This view is cast to EditText even though the field name ends in TextView. The layout must
    // declare an EditText, or a subclass of it, under this id, or the cast fails.
    target.sellTruckCarMileageShowTextView = Utils.findRequiredViewAsType(source, R.id.sell_truck_carMileage_show_textView, "field 'sellTruckCarMileageShowTextView'", EditText.class);
    target.valuationCarMileageLayout = Utils.findRequiredViewAsType(source, R.id.valuation_carMileage_layout, "field 'valuationCarMileageLayout'", RelativeLayout.class);
    target.expectPriceTextView = Utils.findRequiredViewAsType(source, R.id.expect_price_textView, "field 'expectPriceTextView'", TextView.class);
    target.inputPhoneNumTextView = Utils.findRequiredViewAsType(source, R.id.input_phone_num_textView, "field 'inputPhoneNumTextView'", EditText.class);
    target.expectPriceLayout = Utils.findRequiredViewAsType(source, R.id.expect_price_layout, "field 'expectPriceLayout'", RelativeLayout.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.verificationCodeLine = Utils.findRequiredView(source, R.id.verification_code_line, "field 'verificationCodeLine'");
    // The verification-code button is clickable; the phone-number and code inputs around it only
    // get bound to fields.
    view = Utils.findRequiredView(source, R.id.get_verification_code, "field 'getVerificationCode' and method 'onClick'");
    target.getVerificationCode = Utils.castView(view, R.id.get_verification_code, "field 'getVerificationCode'", TextView.class);
    verificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.inputVerificationCodeTextView = Utils.findRequiredViewAsType(source, R.id.input_verification_code_textView, "field 'inputVerificationCodeTextView'", EditText.class);
    target.verificationCodeLayout = Utils.findRequiredViewAsType(source, R.id.verification_code_layout, "field 'verificationCodeLayout'", RelativeLayout.class);
    target.jzgValuation = Utils.findRequiredViewAsType(source, R.id.jzg_valuation, "field 'jzgValuation'", TextView.class);
    target.tvresult = Utils.findRequiredViewAsType(source, R.id.tvresult, "field 'tvresult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_buy_detailed_valuation, "field 'btnBuyDetailedValuation' and method 'onClick'");
    target.btnBuyDetailedValuation = Utils.castView(view, R.id.btn_buy_detailed_valuation, "field 'btnBuyDetailedValuation'", TextView.class);
    buyDetailedValuationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only views whose description mentions method 'onClick' get a listener, so this list view is
    // bound to a field only.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.sellcar_loan_apply, "field 'sellcarLoanApply' and method 'onClick'");
    target.sellcarLoanApply = Utils.castView(view, R.id.sellcar_loan_apply, "field 'sellcarLoanApply'", TextView.class);
    loanApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_replacement, "field 'btnBuyReplacement' and method 'onClick'");
    target.btnBuyReplacement = Utils.castView(view, R.id.btn_buy_replacement, "field 'btnBuyReplacement'", TextView.class);
    buyReplacementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last of the eight clickable views. Each one bound this way also needs its listener
    // removed in unbind, further down.
    view = Utils.findRequiredView(source, R.id.btn_buy_onekey_sell_truck, "field 'btnBuyOnekeySellTruck' and method 'onClick'");
    target.btnBuyOnekeySellTruck = Utils.castView(view, R.id.btn_buy_onekey_sell_truck, "field 'btnBuyOnekeySellTruck'", TextView.class);
    onekeySellTruckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bottomTool = Utils.findRequiredViewAsType(source, R.id.bottom_tool, "field 'bottomTool'", LinearLayout.class);
    target.rlBottomLayout = Utils.findRequiredViewAsType(source, R.id.rl_bottom_layout, "field 'rlBottomLayout'", RelativeLayout.class);
    // Like verificationCodeLine, this is bound without a cast.
    target.viewValuationLine = Utils.findRequiredView(source, R.id.view_valuation_line, "field 'viewValuationLine'");
    target.rlValuationDetail = Utils.findRequiredViewAsType(source, R.id.rl_valuation_detail, "field 'rlValuationDetail'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local variable so the activity's fields can still be reached after this.target
    // is cleared below.
    NewSellCarActivity target = this.target;
    // A second call throws. Callers must pair one unbind with each binder, usually when the
    // activity's views are torn down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so even if a later step throws, the binder already
    // counts as spent.
    this.target = null;

    // Nulling these fields releases the activity's references to the view tree. After this,
    // activity code that reads any of these fields gets null.
    target.sellCarHeadbar = null;
    target.sellTruckCarStyleTextView = null;
    target.sellTruckCarStyleShowTextView = null;
    target.sellTruckCarStyleLayout = null;
    target.sellTruckCarRegDateTextView = null;
    target.sellTruckCarRegDateShowTextView = null;
    target.sellTruckCarRegDateLayout = null;
    target.sellTruckCityTextView = null;
    target.sellTruckShowCityTextView = null;
    target.sellTruckCityLayout = null;
    target.sellTruckCarMileageTextView = null;
    target.sellTruckCarMileageRightTextView = null;
    target.sellTruckCarMileageShowTextView = null;
    target.valuationCarMileageLayout = null;
    target.expectPriceTextView = null;
    target.inputPhoneNumTextView = null;
    target.expectPriceLayout = null;
    target.verificationCodeLine = null;
    target.getVerificationCode = null;
    target.inputVerificationCodeTextView = null;
    target.verificationCodeLayout = null;
    target.jzgValuation = null;
    target.tvresult = null;
    target.btnBuyDetailedValuation = null;
    target.listView = null;
    target.sellcarLoanApply = null;
    target.btnBuyReplacement = null;
    target.btnBuyOnekeySellTruck = null;
    target.bottomTool = null;
    target.rlBottomLayout = null;
    target.viewValuationLine = null;
    target.rlValuationDetail = null;

    // Listeners are removed through the kept views, because the matching activity fields were
    // nulled above. Setting the listener to null drops the listener object, which holds a
    // reference to the activity.
    carStyleLayoutView.setOnClickListener(null);
    carStyleLayoutView = null;
    carRegDateLayoutView.setOnClickListener(null);
    carRegDateLayoutView = null;
    cityLayoutView.setOnClickListener(null);
    cityLayoutView = null;
    verificationCodeView.setOnClickListener(null);
    verificationCodeView = null;
    buyDetailedValuationView.setOnClickListener(null);
    buyDetailedValuationView = null;
    loanApplyView.setOnClickListener(null);
    loanApplyView = null;
    buyReplacementView.setOnClickListener(null);
    buyReplacementView = null;
    // Last pair, matching the final clickable view bound in the constructor. A view added there
    // with a listener needs the same two lines here.
    onekeySellTruckView.setOnClickListener(null);
    onekeySellTruckView = null;
  }
}
