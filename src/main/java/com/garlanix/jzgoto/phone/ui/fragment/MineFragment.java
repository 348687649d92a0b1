/*
 * Shows the user centre: a login button when nobody is logged in, otherwise the avatar, name and
 * mobile number read from AppContext.personalInfo. Clicks from the child MenuFragment go through
 * menuListener, and clicks on this fragment's own views through onClick, to screens opened by
 * ActivityNavigator, usually with an analytics event. Several member screens check
 * AppContext.isLoggedIn first and call LoginGuard.requireLogin otherwise. The user section is
 * redrawn in initMenu and on every onResume, so a login or profile edit made elsewhere shows on
 * return.
 */
package com.garlanix.jzgoto.phone.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.app.AppContext;
import com.garlanix.jzgoto.phone.base.BaseMvpFragment2;
import com.garlanix.jzgoto.phone.ui.fragment.user.MenuFragment;
import com.garlanix.jzgoto.phone.utils.ActivityNavigator;
import com.garlanix.jzgoto.phone.utils.AnalyticsUtils;
import com.garlanix.jzgoto.phone.utils.EmptyUtils;
import com.garlanix.jzgoto.phone.utils.LoginGuard;
import com.garlanix.jzgoto.phone.utils.ToastManager;

import app.core.base.mvp.ValuationBasePresenter;

public class MineFragment extends BaseMvpFragment2 {
    @BindView(R.id.btn_login)
    TextView mLoginBtn;

    @BindView(R.id.btn_setting)
    TextView mSettingBtn;

    @BindView(R.id.user_img)
    ImageView mUserImageView;

    @BindView(R.id.user_info_container)
    View mUserInfoContainer;

    @BindView(R.id.user_name_text)
    TextView mUserNameTextView;

    @BindView(R.id.user_mobile_text)
    TextView mUserMobileTextView;

    @BindView(R.id.login_layout)
    RelativeLayout mLoginLayout;

    /**
     * Looked up by id in the child fragment manager during initMenu; the layout must declare a
     * MenuFragment with id menu_fragment.
     */
    private MenuFragment menuFragment;

    /**
     * Maps each menu type to its screen; notifications, comments, subscriptions, followed cars and
     * sell-car history need a login, while valuation history, feedback, offence query and car
     * replacement open for anyone.
     */
    private MenuFragment.OnMenuClickListener menuListener = new MenuFragment.OnMenuClickListener() {

        @Override
        public void onMenuClick(MenuFragment.MenuType type) {
            switch (type) {
                case MENU_MESSAGE_CENTER:
                    openNotifications();
                    break;
                case MENU_MY_COMMENT:
                    openMyComments();
                    break;
                case MENU_LATEST_ACTIVITY:
                    openLatestActivity();
                    break;
                case MENU_SUBSCRIBE_CAR_SOURCE:
                    openSubscriptions();
                    break;
                case MENU_FOCUS_ON_CAR_SOURCE:
                    openFocusedCars();
                    break;
                case MENU_LATEST_NEWS:
                    openLatestNews();
                    break;
                case MENU_QUERY_OFFENCE:
                    openOffenceQuery();
                    break;
                case MENU_CAR_REPLACEMENT:
                    openCarReplacement();
                    break;
                case MENU_CAR_SELL_PROGRESS:
                    openCarSellProgress();
                    break;
                case MENU_SELLCAR_HISTORY:
                    if (AppContext.isLoggedIn()) {
                        AnalyticsUtils.onEvent(getActivity(), "V510_Mine_SellCar_History_Button");
                        ActivityNavigator.openSellCarHistory(getActivity());
                    } else {
                        LoginGuard.requireLogin(getActivity());
                    }
                    break;
                case MENU_VALUATION_HISTORY:
                    AnalyticsUtils.onEvent(getActivity(), "V515_Mine_Valuation_History_Button");
                    ActivityNavigator.openValuationHistory(getActivity());
                    break;
                case MENU_SEND_SUGGESTION:
                    AnalyticsUtils.onEvent(getActivity(), "V510_Mine_Feed_Back_Button");
                    ActivityNavigator.openFeedBack(getActivity());
                    break;
                // Menu types without a case here are ignored.
                default:
                    break;
            }
        }
    };

    private void openCarReplacement() {

        ActivityNavigator.openNewReplaceActivity(getActivity());

        AnalyticsUtils.onEvent(getActivity(), "V515_RightSliding_ReplaceCar_Button");
    }

    private void openCarSellProgress() {

    }

    private void openFocusedCars() {
        if (AppContext.isLoggedIn()) {
            ActivityNavigator.openFavoriteCarList(getActivity());
            AnalyticsUtils.onEvent(getActivity(), "V515_RightSliding_CollectCar_Button");
        } else {
            LoginGuard.requireLogin(getActivity());
        }
    }

    private void openLatestActivity() {

    }

    private void openLatestNews() {

    }

    /**
     * A logged-in user only gets a toast; the login screen and its analytics event are reached
     * only when logged out.
     */
    private void onLoginClicked() {

        if (AppContext.isLoggedIn()) {
            ToastManager
            .getInstance()
            .showToast(getActivity(), "已登录");
            return;
        }

        ActivityNavigator.openLogin(getActivity());

        AnalyticsUtils.onEvent(getActivity(), "v5_sidebar_login_click_count");

    }


    private void openNotifications() {
        if (AppContext.isLoggedIn()) {
            ActivityNavigator.openUserMessageMain(getActivity());
            AnalyticsUtils.onEvent(getActivity(), "V515_RightSliding_NotificationCenter_Button");
        } else {
            LoginGuard.requireLogin(getActivity());
        }
    }

    private void openMyComments() {
        if (AppContext.isLoggedIn()) {
            ActivityNavigator.openMyCommentList(getActivity());
            AnalyticsUtils.onEvent(getActivity(), "V515_RightSliding_MyComment_Button");
        } else {
            LoginGuard.requireLogin(getActivity());
        }
    }

    private void openOffenceQuery() {
        ActivityNavigator.openIllegalQuery(getActivity());
        AnalyticsUtils.onEvent(getActivity(), "V515_RightSliding_IllegalQuery_Button");
    }

    private void openSettings() {
        ActivityNavigator.openSetting(getActivity());
        AnalyticsUtils.onEvent(getActivity(), "V505_RightSliding_Setting_Button");
    }

    private void openSubscriptions() {
        if (AppContext.isLoggedIn()) {
            ActivityNavigator.openSubscribeCarList(getActivity());
            AnalyticsUtils.onEvent(getActivity(), "V515_RightSliding_SubscribeCar_Button");
        } else {
            LoginGuard.requireLogin(getActivity());
        }
    }

    /**
     * Does nothing for a logged-out user; callers in onClick check login first and send logged-out
     * users to onLoginClicked instead.
     */
    private void openEditInfo() {
        if (AppContext.isLoggedIn()) {
            ActivityNavigator.openEditUserInfo(getActivity());
            AnalyticsUtils.onEvent(getActivity(), "V505_RightSliding_EditInfo_Button");
        }
    }

    /**
     * The listener is set before the first refreshUserInfo, so the menu responds as soon as the
     * views are filled.
     */
    private void initMenu() {
        menuFragment = (MenuFragment) getChildFragmentManager().findFragmentById(R.id.menu_fragment);
        menuFragment.setOnMenuClickListener(menuListener);
        refreshUserInfo();
    }

    /**
     * When logged in, the avatar is replaced only if its URL is non-null, so otherwise the
     * previous image stays, and the name line is hidden when empty while the mobile is set as
     * given. When logged out, the default avatar is restored and the container holding name and
     * mobile is hidden, leaving their old text in place.
     */
    private void refreshUserInfo() {
        if (AppContext.isLoggedIn()) {
            mLoginBtn.setVisibility(View.GONE);
            mUserInfoContainer.setVisibility(View.VISIBLE);
            String iconUrl = AppContext.personalInfo.getAvatorPicPath();
            if (iconUrl != null) {
                mUserImageView.setImageURI(Uri.parse(iconUrl));
            }
            if (EmptyUtils.isEmpty((Object) AppContext.personalInfo.getTrueName())) {
                mUserNameTextView.setVisibility(View.GONE);
            } else {
                mUserNameTextView.setVisibility(View.VISIBLE);
                mUserNameTextView.setText(AppContext.personalInfo.getTrueName());
            }
            mUserMobileTextView.setText(AppContext.personalInfo.getMobile());
        } else {
            mLoginBtn.setVisibility(View.VISIBLE);
            mUserInfoContainer.setVisibility(View.GONE);
            mUserImageView.setImageResource(R.mipmap.icon_touxiang);
        }
    }


    @Override
    protected void initViews() {
        initMenu();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_center_layout;
    }

    /**
     * Nothing in this fragment reads a presenter, so none is built.
     */
    @Override
    protected ValuationBasePresenter createPresenter() {
        return null;
    }


    /**
     * The avatar and the login layout behave alike: edit profile when logged in, login otherwise;
     * the login button always goes to onLoginClicked, which only shows a toast for a logged-in
     * user.
     */
    @OnClick({ R.id.btn_login, R.id.btn_setting, R.id.user_img, R.id.login_layout })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                onLoginClicked();
            break;
            case R.id.btn_setting:
                openSettings();
            break;
            case R.id.user_img:
                if (AppContext.isLoggedIn()) {
                    openEditInfo();
                } else {
                    onLoginClicked();
                }
            break;
            case R.id.login_layout:
                if (AppContext.isLoggedIn()) {
                    openEditInfo();
                } else {
                    onLoginClicked();
                }
            break;
            default:
            break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause for page-time analytics.
        AnalyticsUtils.onPageStart(getActivity(), "UserCenterFragment");
        // Redraws the user section each time the screen returns, picking up a login or logout done
        // elsewhere.
        refreshUserInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyticsUtils.onPageEnd(getActivity(), "UserCenterFragment");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
