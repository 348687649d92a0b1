/*
 * Connects MenuFragment's eleven menu entries to their MenuItemView widgets and disconnects them
 * later, following ButterKnife's Unbinder contract. Construction resolves each entry by resource
 * id from the source view and writes it straight into the fragment's field. Unbind reverses this
 * by nulling the same eleven fields. The binding holds a single reference to the fragment and
 * clears it first on unbind, so binding must come before unbinding, and unbind can run only once.
 */
package com.garlanix.jzgoto.phone.ui.fragment.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.widget.user.MenuItemView;

public class MenuFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private MenuFragment target;

  public MenuFragment_ViewBinding(MenuFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the layout lacks the id or holds a view of another
    // type.
    target.menuMessageCenter = Utils.findRequiredViewAsType(source, R.id.menu_item_message_center, "field 'menuMessageCenter'", MenuItemView.class);
    target.menuMyComment = Utils.findRequiredViewAsType(source, R.id.menu_item_my_comment, "field 'menuMyComment'", MenuItemView.class);
    target.menuLatestActivity = Utils.findRequiredViewAsType(source, R.id.menu_item_lastest_activity, "field 'menuLatestActivity'", MenuItemView.class);
    target.menuSubscribeCarSource = Utils.findRequiredViewAsType(source, R.id.menu_item_subscribe_car_source, "field 'menuSubscribeCarSource'", MenuItemView.class);
    target.menuFocusOnCarSource = Utils.findRequiredViewAsType(source, R.id.menu_item_focus_on_car_source, "field 'menuFocusOnCarSource'", MenuItemView.class);
    target.menuLatestNews = Utils.findRequiredViewAsType(source, R.id.menu_item_latest_news, "field 'menuLatestNews'", MenuItemView.class);
    target.menuQueryOffence = Utils.findRequiredViewAsType(source, R.id.menu_item_query_offence, "field 'menuQueryOffence'", MenuItemView.class);
    target.menuCarSellProgress = Utils.findRequiredViewAsType(source, R.id.menu_item_car_sell_progress, "field 'menuCarSellProgress'", MenuItemView.class);
    target.menuSellCarHistory = Utils.findRequiredViewAsType(source, R.id.menu_item_sellcar_history, "field 'menuSellCarHistory'", MenuItemView.class);
    target.menuValuationHistory = Utils.findRequiredViewAsType(source, R.id.menu_item_valuation_history, "field 'menuValuationHistory'", MenuItemView.class);
    target.menuSuggestion = Utils.findRequiredViewAsType(source, R.id.menu_item_car_suggestion, "field 'menuSuggestion'", MenuItemView.class);
  }

  @Override
  public void unbind() {
    MenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call hits the check above.
    this.target = null;

    // Nulling the widgets drops the fragment's references to the inflated view hierarchy.
    target.menuMessageCenter = null;
    target.menuMyComment = null;
    target.menuLatestActivity = null;
    target.menuSubscribeCarSource = null;
    target.menuFocusOnCarSource = null;
    target.menuLatestNews = null;
    target.menuQueryOffence = null;
    target.menuCarSellProgress = null;
    target.menuSellCarHistory = null;
    target.menuValuationHistory = null;
    target.menuSuggestion = null;
  }
}
