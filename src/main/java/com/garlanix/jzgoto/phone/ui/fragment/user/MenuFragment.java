package com.garlanix.jzgoto.phone.ui.fragment.user;

import android.view.View;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.base.BaseMvpFragment2;
import com.garlanix.jzgoto.phone.widget.user.MenuItemView;

import app.core.base.mvp.ValuationBasePresenter;

/**
 * “我的”页的菜单：每一项点击后把它的类型交给监听者。
 */
public class MenuFragment extends BaseMvpFragment2 {

    public enum MenuType {
        MENU_MESSAGE_CENTER, MENU_MY_COMMENT, MENU_LATEST_ACTIVITY, MENU_SUBSCRIBE_CAR_SOURCE, MENU_FOCUS_ON_CAR_SOURCE,
        MENU_LATEST_NEWS, MENU_QUERY_OFFENCE, MENU_CAR_REPLACEMENT, MENU_CAR_SELL_PROGRESS, MENU_SELLCAR_HISTORY,
        MENU_VALUATION_HISTORY, MENU_SEND_SUGGESTION
    }

    public interface OnMenuClickListener {
        void onMenuClick(MenuType type);
    }

    MenuItemView menuMessageCenter;
    MenuItemView menuMyComment;
    MenuItemView menuLatestActivity;
    MenuItemView menuSubscribeCarSource;
    MenuItemView menuFocusOnCarSource;
    MenuItemView menuLatestNews;
    MenuItemView menuQueryOffence;
    MenuItemView menuCarSellProgress;
    MenuItemView menuSellCarHistory;
    MenuItemView menuValuationHistory;
    MenuItemView menuSuggestion;

    /**
     * Read at click time, so a listener set after initViews still receives clicks. Clicks while it
     * is null are dropped.
     */
    private OnMenuClickListener listener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_menu;
    }

    @Override
    protected ValuationBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        // Every item view must be set before this runs, because bind calls setOnClickListener on
        // it directly.
        bind(menuMessageCenter, MenuType.MENU_MESSAGE_CENTER);
        bind(menuMyComment, MenuType.MENU_MY_COMMENT);
        bind(menuLatestActivity, MenuType.MENU_LATEST_ACTIVITY);
        bind(menuSubscribeCarSource, MenuType.MENU_SUBSCRIBE_CAR_SOURCE);
        bind(menuFocusOnCarSource, MenuType.MENU_FOCUS_ON_CAR_SOURCE);
        bind(menuLatestNews, MenuType.MENU_LATEST_NEWS);
        bind(menuQueryOffence, MenuType.MENU_QUERY_OFFENCE);
        bind(menuCarSellProgress, MenuType.MENU_CAR_SELL_PROGRESS);
        bind(menuSellCarHistory, MenuType.MENU_SELLCAR_HISTORY);
        bind(menuValuationHistory, MenuType.MENU_VALUATION_HISTORY);
        bind(menuSuggestion, MenuType.MENU_SEND_SUGGESTION);
    }

    private void bind(View item, MenuType type) {
        // Each item keeps its own type. One listener tells the items apart only by this value.
        item.setOnClickListener(v -> {
            if (listener != null) {
                listener.onMenuClick(type);
            }
        });
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        this.listener = listener;
    }
}
