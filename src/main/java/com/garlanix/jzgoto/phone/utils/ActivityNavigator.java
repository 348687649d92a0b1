/*
 * Screen navigation helpers: each static method builds an explicit Intent for one target screen
 * and puts its data in extras under string keys that the target must read back exactly. It then
 * starts the screen with startActivity, or with startActivityForResult so the result comes back to
 * the calling Activity's onActivityResult under a fixed request code (1, 1000, 3001 or 4097). Most
 * methods also call overridePendingTransition right after starting, which casts the context to
 * Activity; any other Context there throws ClassCastException. The buy-car list methods also reset
 * the static BuyCarMVPFragmentNew.searchKey before the list opens.
 */
package com.garlanix.jzgoto.phone.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.app.AppContext;
import com.garlanix.jzgoto.phone.model.CarConditionData;
import com.garlanix.jzgoto.phone.model.InformationItemModel;
import com.garlanix.jzgoto.phone.model.buycar.BuyCarDetailResult;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleSettingsModel;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.NewBuyCarValuationData;
import com.garlanix.jzgoto.phone.model.replace.NewReplaceSubmitParams;
import com.garlanix.jzgoto.phone.model.replace.TransferCarCycleResult;
import com.garlanix.jzgoto.phone.model.replace.TransferCarListParam;
import com.garlanix.jzgoto.phone.model.valuation.ValuationSellCarResult;
import com.garlanix.jzgoto.phone.ui.activity.HomeMVPActivity;
import com.garlanix.jzgoto.phone.ui.activity.NewSellCarActivity;
import com.garlanix.jzgoto.phone.ui.activity.SplashMVPActivity;
import com.garlanix.jzgoto.phone.ui.activity.buycar.BuyCarDetailActivity;
import com.garlanix.jzgoto.phone.ui.activity.buycar.BuyCarMVPActivityNew;
import com.garlanix.jzgoto.phone.ui.activity.buycarvaluation.ValuationBuyActivity;
import com.garlanix.jzgoto.phone.ui.activity.choosecity.ChooseCityActivity;
import com.garlanix.jzgoto.phone.ui.activity.choosestyle.ChooseCarInfoActivity;
import com.garlanix.jzgoto.phone.ui.activity.choosestyle.ChooseCarMakeSearchActivity;
import com.garlanix.jzgoto.phone.ui.activity.common.CustomWebViewActivity;
import com.garlanix.jzgoto.phone.ui.activity.replace.NewReplaceActivity;
import com.garlanix.jzgoto.phone.ui.activity.replace.TransferCarRecommendList;
import com.garlanix.jzgoto.phone.ui.activity.sellcar.SellCarNoInfoLoanActivity;
import com.garlanix.jzgoto.phone.ui.activity.sellcarvaluation.ValuationSellActivity;
import com.garlanix.jzgoto.phone.ui.activity.setting.AboutUsActivity;
import com.garlanix.jzgoto.phone.ui.activity.setting.FeedBackActivity;
import com.garlanix.jzgoto.phone.ui.activity.setting.SettingActivity;
import com.garlanix.jzgoto.phone.ui.activity.user.EditUserInfoActivity;
import com.garlanix.jzgoto.phone.ui.activity.user.FavoriteCarListActivity;
import com.garlanix.jzgoto.phone.ui.activity.user.LoginActivity;
import com.garlanix.jzgoto.phone.ui.activity.user.MineActivity;
import com.garlanix.jzgoto.phone.ui.activity.user.MyCommentListActivity;
import com.garlanix.jzgoto.phone.ui.activity.user.SellCarHistoryActivity;
import com.garlanix.jzgoto.phone.ui.activity.user.SubscribeCarListActivity;
import com.garlanix.jzgoto.phone.ui.activity.user.UserMessageMainActivity;
import com.garlanix.jzgoto.phone.ui.activity.user.ValuationHistoryActivity;
import com.garlanix.jzgoto.phone.ui.activity.valuation.CarFriendsWelfareActivity;
import com.garlanix.jzgoto.phone.ui.activity.valuation.ValuationHedgeActivity;
import com.garlanix.jzgoto.phone.ui.adapter.user.InformationWebViewActivity;
import com.garlanix.jzgoto.phone.ui.fragment.buycar.BuyCarMVPFragmentNew;
import com.garlanix.pricechange.phone.CarChooseStyle;

/**
 * 一般的界面通过该工具跳转
 */
public class ActivityNavigator {

    /**
     * Sets the pattern most methods follow. The slide transition has to come straight after
     * startActivity to apply to this launch, and the cast means callers must pass an Activity, not
     * an application context.
     */
    public static void openAboutUs(final Context context) {
        final Intent intent = new Intent(context, AboutUsActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }


    /**
     * 打开车型信息选择，并带上来源id
     *
     * @param context
     * @param itemId
     * @param setting
     */
    public static void openChooseCarInfoForResultWithId(final Context context,
                                                        final int itemId,
                                                        final ChooseStyleSettingsModel setting) {
        // The caller's item id goes under "key_source_from_id" and the settings model under
        // "get_choose_view_settings_model". Putting objects in extras only compiles because
        // putExtra has Serializable and Parcelable overloads, so the model types implement one of
        // them. The result returns with request code 1, the same code as openChooseCityForResult
        // and openChooseCarInfoForResult. A caller using more than one of these must tell the
        // results apart some other way. No slide transition is applied here.
        final Intent intent = new Intent(context, ChooseCarInfoActivity.class);
        intent.putExtra("key_source_from_id", itemId);
        intent.putExtra("get_choose_view_settings_model", setting);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    /**
     * 跳转省市选择
     *
     * @param context
     * @param itemId
     */
    public static void openChooseCityForResult(final Context context, final int itemId) {
        // Uses the same source-id key and request code 1 as openChooseCarInfoForResultWithId. The
        // picker's result reaches the calling Activity's onActivityResult.
        final Intent intent = new Intent(context, ChooseCityActivity.class);
        intent.putExtra("key_source_from_id", itemId);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    /**
     * The detail model travels whole in the Intent under "get_buycar_detail", so the detail screen
     * receives the data the caller already loaded.
     */
    public static void openBuyCarDetail(final Context context, final BuyCarDetailResult carDetailInfo) {
        final Intent intent = new Intent(context, BuyCarDetailActivity.class);
        intent.putExtra("get_buycar_detail", carDetailInfo);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

    /**
     * Unlike most methods here, context is never cast to Activity and no transition is set.
     */
    public static void openBuyCarList(final Context context, CarConditionData carConditionData) {
        // Clears the search key that BuyCarMVPFragmentNew keeps in a static field, so whatever the
        // fragment does with it, the key is empty when the new list starts.
        BuyCarMVPFragmentNew.searchKey = "";

        Intent intent = new Intent(context, BuyCarMVPActivityNew.class);


        intent.putExtra("get_intent_conditionData", carConditionData);

       context.startActivity(intent);
    }
    /**
     * Every filter value is passed as a String, nulls included, under its own key. The model id
     * and name use the keys "get_intent_modeId" and "get_intent_modeName", and the receiver must
     * read those exact spellings.
     */
    public static void openBuyCarListByFilter(Context context,
                                              String carType,
                                              String cityId,
                                              String cityName,
                                              String brandId,
                                              String brandName,
                                              String modelId,
                                              String modelName,
                                              String priceBegin,
                                              String priceEnd,
                                              String isLoan) {
        final Intent intent = new Intent(context, BuyCarMVPActivityNew.class);

        intent.putExtra("get_intent_carType", carType);
        intent.putExtra("get_intent_cityId", cityId);
        intent.putExtra("get_intent_cityName", cityName);
        intent.putExtra("get_intent_brandId", brandId);
        intent.putExtra("get_intent_brandName", brandName);
        intent.putExtra("get_intent_modeId", modelId);
        intent.putExtra("get_intent_modeName", modelName);
        intent.putExtra("get_intent_priceBegin", priceBegin);
        intent.putExtra("get_intent_priceEnd", priceEnd);
        intent.putExtra("get_intent_isLoan", isLoan);

        // The static search key is reset after the extras are set but before startActivity, so it
        // is already empty when the list screen starts, just as in openBuyCarList.
        BuyCarMVPFragmentNew.searchKey = "";

        context.startActivity(intent);
    }

    public static void openBuyCarValuation(final Context context,
                                           final NewBuyCarValuationData buyCarValuationResult) {
        final Intent intent = new Intent(context, ValuationBuyActivity.class);
        intent.putExtra("get_valuation_buyCar_result", buyCarValuationResult);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

    public static void openCarFriendsWelfare(final Context context) {
        final Intent intent = new Intent(context, CarFriendsWelfareActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

    /**
     * Forces the URL's channelId query parameter to the app's "UMENG_CHANNEL" meta-data value,
     * using "" when that is missing, and opens the result in the web view with a title and no
     * right button. A null detailUrl throws NullPointerException.
     */
    public static void openChannelWebView(final Context context, String detailUrl) {
        final Intent intent = new Intent(context, CustomWebViewActivity.class);

        String uMengChannelId = MetaDataUtils.getMetaData("UMENG_CHANNEL");
        if (uMengChannelId == null) {
            uMengChannelId = "";
        }

        String detailUrlNew = "";
        // Only a "?channelId=" at the start of the query is matched. A URL with "&channelId="
        // elsewhere goes to the else branch and gets a second channelId appended.
        if (detailUrl.contains("?channelId=")) {
            int index = detailUrl.indexOf("?channelId=");
            int end = detailUrl.indexOf('&', index);
            String rest = end < 0 ? "" : detailUrl.substring(end);
            // Keeps everything up to and including the 11-character "?channelId=". For example,
            // "/p?channelId=old&x=1" with channel "c9" gives rest "&x=1", so the result is
            // "/p?channelId=c9&x=1". Without an '&' the old value is dropped entirely:
            // "/p?channelId=old" becomes "/p?channelId=c9".
            detailUrl = detailUrl.substring(0, index + 11);

            detailUrlNew = detailUrl + uMengChannelId + rest;
        } else {
            // Appends with '?' or '&' depending on whether a query exists. For example, "/p"
            // becomes "/p?channelId=c9" and "/p?a=1" becomes "/p?a=1&channelId=c9".
            detailUrlNew = detailUrl + (detailUrl.contains("?") ? "&" : "?") + "channelId=" + uMengChannelId;
        }

        detailUrl = detailUrlNew;
        Log.e("dizhi", detailUrl);

        intent.putExtra("BUNDLE_CUSTOM_WEBKIT_URL", detailUrl);
        intent.putExtra("SHOW_RIGHT_BTN", false);
        intent.putExtra("SHOW_TITLE", true);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

    public static void openChooseCarInfoForResult(final Context context,
                                                  final ChooseStyleSettingsModel setting) {
        // Same target and settings key as openChooseCarInfoForResultWithId, but with no source id
        // and with the slide transition. The result still returns under request code 1.
        final Intent intent = new Intent(context, ChooseCarInfoActivity.class);
        intent.putExtra("get_choose_view_settings_model", setting);
        ((Activity) context).startActivityForResult(intent, 1);
        ((Activity) context).overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

    public static void openChooseCarMakeSearch(final Context context, final ChooseStyleSettingsModel setting) {
        final Intent intent = new Intent(context, ChooseCarMakeSearchActivity.class);
        // This screen reads the settings under "get_choose_style_settingsModel", a different key
        // from the "get_choose_view_settings_model" used by the car-info chooser. Its result
        // returns under request code 3001.
        intent.putExtra("get_choose_style_settingsModel", setting);
        ((Activity) context).startActivityForResult(intent, 3001);
        ((Activity) context).overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

    public static void openEditUserInfo(final Context context) {
        final Intent intent = new Intent(context, EditUserInfoActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

    public static void openFavoriteCarList(final Context context) {
        final Intent intent = new Intent(context, FavoriteCarListActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

    public static void openFeedBack(final Context context) {
        final Intent intent = new Intent(context, FeedBackActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK allows starting from a non-Activity context, and this method never
     * casts the context, so an application context works here.
     */
    public static void openHomeNewTask(final Context context) {
        final Intent intent = new Intent(context, HomeMVPActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * With CLEAR_TOP, an existing home instance in the task has the activities above it finished
     * instead of a new copy being stacked. The transition line still casts, so this variant needs
     * an Activity even though NEW_TASK is set.
     */
    public static void openHomeNewTaskClearTop(final Context context) {
        final Intent intent = new Intent(context, HomeMVPActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

    public static void openInformationDetail(final Context context,
                                             InformationItemModel informationItemModel,
                                             String bannerUrl) {
        // Passes the news item model and banner URL under "get_information_detail_model" and
        // "get_information_banner_url", the same keys as the for-result variant below.
        final Intent intent = new Intent(context, InformationWebViewActivity.class);
        intent.putExtra("get_information_detail_model", informationItemModel);
        intent.putExtra("get_information_banner_url", bannerUrl);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

    public static void openInformationDetailForResult(final Context context,
                                                      InformationItemModel informationItemModel,
                                                      String bannerUrl) {
        final Intent intent = new Intent(context, InformationWebViewActivity.class);
        // This mutates the caller's model, not a copy, so the object the caller holds also ends up
        // with the comment flag set to true. The result returns under request code 1000.
        informationItemModel.setHaveComment(true);
        intent.putExtra("get_information_detail_model", informationItemModel);
        intent.putExtra("get_information_banner_url", bannerUrl);
        ((Activity) context).startActivityForResult(intent, 1000);
        ((Activity) context).overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

    public static void openIllegalQuery(final Context context) {
        // The "userid" query value is the signed-in user's id, or "0" when AppContext reports no
        // login. The page is then opened through openWebView with the fixed title, and that title
        // is used as a custom title.
        String url = "";
        if (AppContext.isLoggedIn()) {
            url = "http://m.autoprice.example/v5/Illegal.ashx?userid=" + AppContext.personalInfo.getId();
        } else {
            url = "http://m.autoprice.example/v5/Illegal.ashx?userid=" + "0";
        }
        openWebView(context, "违章查询", url, true);
    }

    public static void openLogin(final Context context) {
        final Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

    /** The account information page's real-name item: the real name is edited with the user's details. */
    public static void toRealNameAuth(final Context context) {
        openEditUserInfo(context);
    }

    /** The account information page's phone item: the phone is bound by signing in with a texted code. */
    public static void toBindPhone(final Context context) {
        openLogin(context);
    }

    /** The account information page's location item: the city the user chose. */
    public static void toCarLocation(final Context context) {
        // Opens the same city picker as openChooseCityForResult, but without a source id and with
        // plain startActivity, so no result comes back to the caller.
        final Intent intent = new Intent(context, ChooseCityActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

    /** The user centre (the mine screen). */
    public static void toUserCenter(final Context context) {
        final Intent intent = new Intent(context, MineActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

    /** The home screen at the given tab ("index_selected" wins over "tag"). */
    public static void toMain(final Context context, final int index, final int tag) {
        // Passes both the tab index and the tag as int extras, with no launch flags and no
        // transition.
        final Intent intent = new Intent(context, HomeMVPActivity.class);
        intent.putExtra("index_selected", index);
        intent.putExtra("tag", tag);
        context.startActivity(intent);
    }

    public static void openMyCommentList(final Context context) {
        final Intent intent = new Intent(context, MyCommentListActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

    public static void openNewReplace(final Context context,
                                      final NewReplaceSubmitParams submitParams) {
        // The submit parameters go under "get_submit_replace_data". openNewReplaceActivity opens
        // the same screen without that extra.
        final Intent intent = new Intent(context, NewReplaceActivity.class);
        intent.putExtra("get_submit_replace_data", submitParams);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

    public static void openSellCarHistory(final Context context) {
        final Intent intent = new Intent(context, SellCarHistoryActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

    public static void openSellCarNoInfoLoan(final Context context) {
        final Intent intent = new Intent(context, SellCarNoInfoLoanActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

    public static void openSetting(final Context context) {
        final Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

    public static void openSubscribeCarList(final Context context) {
        final Intent intent = new Intent(context, SubscribeCarListActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

    public static void openUserMessageMain(final Context context) {
        final Intent intent = new Intent(context, UserMessageMainActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

    public static void openWelcome(final Context context) {
        // Like openHomeNewTask, this sets NEW_TASK and never casts the context, so it can be
        // called outside an Activity.
        Intent intent = new Intent(context, SplashMVPActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openWebView(final Context context, final String title, final String url, boolean useCustomTitle) {
        // The title and URL are always put, even when the title is null or empty.
        final Intent intent = new Intent(context, CustomWebViewActivity.class);
        intent.putExtra("BUNDLE_CUSTOM_WEBKIT_TITLE", title);
        intent.putExtra("BUNDLE_CUSTOM_WEBKIT_URL", url);
        // The custom-title extra is added only when the title is non-empty and useCustomTitle is
        // true. Otherwise it is absent, not false, and the web view falls back to whatever default
        // it reads.
        if (!TextUtils.isEmpty(title) && useCustomTitle) {
            intent.putExtra("BUNDLE_CUSTOM_USE_CUSTOM_TITLE", true);
        }
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);

    }

    // 打开网页，标题不为空时使用自定义标题，无切换动画
    public static void openWebViewWithTitle(final Context context, final String title, final String url) {
        // Follows the same rule as openWebView with useCustomTitle fixed to true, but without the
        // Activity cast or the slide transition.
        final Intent intent = new Intent(context, CustomWebViewActivity.class);
        intent.putExtra("BUNDLE_CUSTOM_WEBKIT_TITLE", title);
        intent.putExtra("BUNDLE_CUSTOM_WEBKIT_URL", url);
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("BUNDLE_CUSTOM_USE_CUSTOM_TITLE", true);
        }
        context.startActivity(intent);
    }


    public static void openValuationSellWithStyle(final Context context,
                                                  final ValuationSellCarResult valuationSellCarResult,
                                                  final CarChooseStyle carChooseStyle) {
        // Sends the sell-car valuation together with the chosen car style. It uses plain
        // startActivity, so, unlike the two variants below, nothing returns to the caller.
        final Intent intent = new Intent(context, ValuationSellActivity.class);
        intent.putExtra("get_valuation_sellCar_result", valuationSellCarResult);
        intent.putExtra("get_car_choose_style", carChooseStyle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

    /**
     * 评估界面，带置换数据，等待返回结果
     *
     * @param context
     * @param valuationSellCarResult
     * @param transferCarCycleResult
     */
    public static void openValuationSellWithTransfer(final Context context,
                                                     final ValuationSellCarResult valuationSellCarResult,
                                                     final TransferCarCycleResult transferCarCycleResult) {
        // Request code 4097 is shared with openValuationSellForResult. Both open the same screen,
        // and this one differs only by the transfer-cycle extra under
        // "get_valuation_transfercar_result".
        final Intent intent = new Intent(context, ValuationSellActivity.class);
        intent.putExtra("get_valuation_sellCar_result", valuationSellCarResult);
        intent.putExtra("get_valuation_transfercar_result", transferCarCycleResult);
        ((Activity) context).startActivityForResult(intent, 4097);
        ((Activity) context).overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

    /**
     * 评估界面，等待返回结果
     *
     * @param context
     * @param valuationSellCarResult
     */
    public static void openValuationSellForResult(final Context context,
                                                  final ValuationSellCarResult valuationSellCarResult) {
        // The caller's onActivityResult sees 4097 whether this method or
        // openValuationSellWithTransfer launched the screen.
        final Intent intent = new Intent(context, ValuationSellActivity.class);
        intent.putExtra("get_valuation_sellCar_result", valuationSellCarResult);
        ((Activity) context).startActivityForResult(intent, 4097);
        ((Activity) context).overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

    //置换推荐车辆界面
    public static void openTransferCarRecommendList(final Context context, final TransferCarListParam transferCarListParam, final ValuationSellCarResult valuationSellCarResult) {
        // Uses the keys "transferCarListParam" and "sellcarValuation", which the filtered variant
        // below shares.
        Intent intent = new Intent(context, TransferCarRecommendList.class);
        intent.putExtra("transferCarListParam", transferCarListParam);
        intent.putExtra("sellcarValuation", valuationSellCarResult);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

    //置换车源列表，按车型和品牌筛选
    public static void openTransferCarRecommendListFiltered(final Context context, final TransferCarListParam transferCarListParam, final ValuationSellCarResult valuationSellCarResult, String modelId, String makeId) {
        // The same launch as openTransferCarRecommendList, plus "modelId" and "makeId" strings for
        // filtering. A null id is still put as an extra.
        Intent intent = new Intent(context, TransferCarRecommendList.class);
        intent.putExtra("transferCarListParam", transferCarListParam);
        intent.putExtra("sellcarValuation", valuationSellCarResult);
        intent.putExtra("modelId", modelId);
        intent.putExtra("makeId", makeId);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);

    }

    public static void openValuationHistory(final Context context) {
        final Intent intent = new Intent(context, ValuationHistoryActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

    public static void openNewSellCar(final Context context, String clueRecordId,
                                      String clueRecordMobile) {
        // The record id and mobile go under "clue_Record_Id" and "clue_Record_mobile". The context
        // is cast to Activity just to call startActivity, with no transition applied.
        final Intent intent = new Intent(context, NewSellCarActivity.class);
        intent.putExtra("clue_Record_Id", clueRecordId);
        intent.putExtra("clue_Record_mobile", clueRecordMobile);
        ((Activity) context).startActivity(intent);
    }

    public static void openNewReplaceActivity(final Context context) {
        final Intent intent = new Intent(context, NewReplaceActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

    public static void openValuationHedge(Context context, String cityId, String cityName, String modelLevelId,
                                          String modelLevelName, String modelId, String makeId) {
        final Intent intent = new Intent(context, ValuationHedgeActivity.class);
        // The province id is always the string "0" here. Only the city and model-level values come
        // from the caller.
        intent.putExtra("get_hedge_provinceId", "0");
        intent.putExtra("get_hedge_cityId", cityId);
        intent.putExtra("get_hedge_cityName", cityName);
        intent.putExtra("get_hedge_modelLevelId", modelLevelId);
        intent.putExtra("get_hedge_modelLevelName", modelLevelName);
        // The model and make keys come from constants on ValuationHedgeActivity, while every other
        // key in this method is a literal string.
        intent.putExtra(ValuationHedgeActivity.hedgeModelIdKey, modelId);
        intent.putExtra(ValuationHedgeActivity.hedgeMakeIdKey, makeId);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

}
