/*
 * Collects a trade-in request: details of the user's current car, a body-type level and a price
 * range from two grids, the brands picked in NewReplaceBrandActivity, and a phone number, plus a
 * verification code when the user is not logged in. Car style, city, registration date and brands
 * arrive through onActivityResult and are copied into one shared NewReplaceSubmitParams.
 * validateSubmit completes that object and buildSubmitParams turns it into a signed request for
 * ReplacePresenter. The presenter reports back through the AutoCodeView callbacks: a
 * verification-code result goes to the phone view, and a submit response with status 200 swaps the
 * form for a success layout.
 */
package com.garlanix.jzgoto.phone.ui.activity.replace;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.app.AppContext;
import com.garlanix.jzgoto.phone.base.BaseMvpActivity;
import com.garlanix.jzgoto.phone.global.BuyCarFilterOptions;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleMakeModel;
import com.garlanix.jzgoto.phone.model.login.GetAutoCodeResultModels;
import com.garlanix.jzgoto.phone.model.replace.NewReplaceSubmitParams;
import com.garlanix.jzgoto.phone.presenter.ReplacePresenter;
import com.garlanix.jzgoto.phone.utils.AnalyticsUtils;
import com.garlanix.jzgoto.phone.utils.ActivityNavigator;
import com.garlanix.jzgoto.phone.utils.ClickUtils;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.garlanix.jzgoto.phone.utils.SignUtils;
import com.garlanix.jzgoto.phone.view.AutoCodeView;
import com.garlanix.jzgoto.phone.widget.replacecar.NewReplaceBrandView;
import com.garlanix.jzgoto.phone.widget.replacecar.NewReplaceCarInfoView;
import com.garlanix.jzgoto.phone.widget.replacecar.NewReplaceGridView;
import com.garlanix.jzgoto.phone.widget.replacecar.NewReplacePhoneView;
import com.garlanix.jzgoto.phone.widget.shared.HeadBar;
import com.garlanix.pricechange.phone.CarChooseStyle;
import com.umeng.analytics.AnalyticsConfig;

import app.network.http.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import secondcar.jzg.jzglib.app.BaseApp;

public class NewReplaceActivity
        extends BaseMvpActivity<AutoCodeView, ReplacePresenter>
        implements AutoCodeView {

    private NewReplaceCarInfoView carInfoView;
    private NewReplaceGridView levelGridView;
    private NewReplaceGridView priceGridView;
    private NewReplaceBrandView brandView;
    private ScrollView scrollView;
    private LinearLayout successLayout;
    private TextView successFinishButton;
    private TextView submitButton;
    private NewReplacePhoneView phoneView;

    /**
     * Selected grid positions. validateSubmit treats -1 as no choice, and both are passed to the
     * brand picker, which uses them to filter its query.
     */
    private int levelIndex = 0;
    private int priceIndex = 0;
    /**
     * True when the intent supplied existing submit params. In that case the car info is shown
     * from those params, and validateSubmit skips both the car info check and the mileage copy.
     */
    private boolean isEditing = false;
    /**
     * Set from the start intent; when true, back navigation opens the home screen instead of just
     * finishing.
     */
    private boolean fromJpush = false;
    /**
     * Accumulates every field sent on submit. loadSubmitParams fills it from the intent or creates
     * it empty; the result handlers and validateSubmit then update it.
     */
    private NewReplaceSubmitParams submitParams;
    /**
     * Brands returned by NewReplaceBrandActivity. The list is emptied whenever level or price
     * changes and must be non-empty for validateSubmit to pass.
     */
    private List<ChooseStyleMakeModel> selectedBrands = new ArrayList<>();

    @Override
    protected void initViews() {
        this.setSwipeEnabled(true);
        fromJpush = getIntent().getBooleanExtra("start_from_jpush", false);

        // bindViews must run before loadSubmitParams, because loadSubmitParams calls
        // carInfoView.showDetail when editing.
        bindViews();
        loadSubmitParams();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_replace_layout;
    }

    @Override
    protected ReplacePresenter createPresenter() {
        return new ReplacePresenter(this);
    }

    @Override
    public void showAutoCode(GetAutoCodeResultModels getAutoCodeResultModels) {
        phoneView.onAutoCodeResult(getAutoCodeResultModels);

    }

    /**
     * Receives the submit response. Status 200 hides the form's scroll view and shows the success
     * layout; any other status shows the response message as a toast.
     */
    @Override
    public void showLoadError(BaseResponse baseResponse) {
        if (baseResponse.getStatus() == 200) {
            successLayout.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
        }else{
            DialogUtils.showToast(this, baseResponse.getMessage());
        }
    }

    /**
     * Forwards to the phone view's getVerificatioCodeFailed; no dialog is touched here.
     */
    @Override
    public void hideLoading() {
        phoneView.getVerificatioCodeFailed();
    }

    /**
     * When the network is available, only BuyCarFilterOptions.filterEnabled is cleared. Otherwise
     * the loading dialog is dismissed, its return value is stored in filterEnabled, and a network
     * error toast is shown.
     */
    @Override
    public void showLoading() {
        if(BaseApp.networkAvailable){
            BuyCarFilterOptions.filterEnabled = false;
        }else{
            BuyCarFilterOptions.filterEnabled = DialogUtils.dismissLoading();
            DialogUtils.showToast(this, getResources().getString(R.string.error_net));
        }
    }

    private void loadSubmitParams(){
        // A non-null extra means an existing request is being edited.
        submitParams = (NewReplaceSubmitParams) getIntent().getSerializableExtra("get_submit_replace_data");
        if(submitParams != null){
            isEditing = true;
            carInfoView.showDetail(submitParams.showFullName, submitParams.showBaseInfo);
        }else{
            submitParams = new NewReplaceSubmitParams();
        }
        // Runs in both the edit and the new case, so when logged in it overwrites any uid carried
        // in the passed params.
        if(AppContext.isLoggedIn()){
            submitParams.uid = AppContext.personalInfo.getId();
        }
    }

    private void bindViews(){
        carInfoView = (NewReplaceCarInfoView) findViewById(R.id.replace_carInfo_view);
        levelGridView = (NewReplaceGridView) findViewById(R.id.replace_carlevel_view);
        priceGridView = (NewReplaceGridView) findViewById(R.id.replace_carprice_view);
        brandView = (NewReplaceBrandView) findViewById(R.id.replace_brand_view);
        scrollView = (ScrollView) findViewById(R.id.replace_info_view);
        successLayout = (LinearLayout) findViewById(R.id.replace_submit_success);
        successFinishButton = (TextView) findViewById(R.id.replace_submit_success_finish);
        successFinishButton.setOnClickListener(clickListener);
        submitButton = (TextView) findViewById(R.id.replace_submit);
        submitButton.setOnClickListener(clickListener);
        brandView.setCallBack(brandCallback);
        phoneView = (NewReplacePhoneView)findViewById(R.id.replace_phone_view);
        phoneView.setmCallBack(phoneCallback);
        HeadBar headBar = (HeadBar) findViewById(R.id.replace_header_bar);
        headBar.setOnHeadBarClickListener(new HeadBar.HeadBarClickListener() {
            @Override
            public void onHeadBarClick(HeadBar.ClickType clickType) {
                if(clickType == HeadBar.ClickType.Back){
                    handleBack();
                }
            }
        });
        initGridViews();
        brandView.setAddBrandClickable(true);
    }

    /**
     * Brand adding stays enabled only while neither level nor price is -1. The selected brands are
     * cleared on every call because the brand picker's query depends on level and price. Earlier
     * picks are therefore dropped and must be chosen again before validateSubmit passes.
     */
    private void updateBrandClickable(){
        if(priceIndex != -1 && levelIndex != -1){
            brandView.setAddBrandClickable(true);
        }else{
            brandView.setAddBrandClickable(false);
        }
        selectedBrands.clear();
    }

    private void initGridViews(){
        String[] levelText = BuyCarFilterOptions.bodyTypeLabels;
        levelGridView.setTitleAndItems("选择车型", levelIndex, levelText);
        levelGridView.setCallback(new NewReplaceGridView.GridCallback() {
            @Override
            public void onItemSelected(NewReplaceGridView.GridItem item) {
                // The item's label text goes straight into submitParams.modelLevelName, so the
                // submitted level is the label rather than the index.
                levelIndex = item.getTextId();
                submitParams.modelLevelName = item.getText();
                HashMap<String,String> map = new HashMap<String,String>();
                map.put("ModelLevelName", item.getText());
                AnalyticsUtils.onEvent(NewReplaceActivity.this, "V511_NewReplace_ChooseModelLevel_Click", map);
                updateBrandClickable();
            }
        });

        String[] priceText = BuyCarFilterOptions.priceRangeLabels;
        priceGridView.setTitleAndItems("新车预算", priceIndex, priceText);
        priceGridView.setCallback(new NewReplaceGridView.GridCallback() {
            @Override
            public void onItemSelected(NewReplaceGridView.GridItem item) {
                // Only the index is kept for price; unlike level, no submit field is set from the
                // price label.
                priceIndex = item.getTextId();
                HashMap<String,String> map = new HashMap<String,String>();
                map.put("PriceRange", item.getText());
                AnalyticsUtils.onEvent(NewReplaceActivity.this, "V511_NewReplace_ChooseCarBudget_Click", map);
                updateBrandClickable();
            }
        });
    }

    /**
     * Builds a signed SMS-code request for the entered phone number and hands it to the presenter.
     * The outcome comes back through showAutoCode or hideLoading.
     */
    private NewReplacePhoneView.PhoneCodeCallback phoneCallback = new NewReplacePhoneView.PhoneCodeCallback(){
        @Override
        public void onCodeRequested(String phone) {
            Map<String, String> par = buildSmsParams(phone);
            presenter.loadVerificationCode(par);
        }
    };

    /**
     * Opens the brand picker with request code 4098, which onActivityResult routes to
     * applyBrandResult. When isAdding is true the current selection is passed so it can be shown
     * and edited; otherwise the picker starts empty. The current price and level indexes are
     * always passed.
     */
    private NewReplaceBrandView.OnReviseClickListener brandCallback = new NewReplaceBrandView.OnReviseClickListener() {
        @Override
        public void onEditModeChanged(boolean isAdding) {
            Intent intent = new Intent(NewReplaceActivity.this, NewReplaceBrandActivity.class);
            if(isAdding){
                intent.putExtra("get_choose_brand_key",(Serializable)selectedBrands);
                AnalyticsUtils.onEvent(NewReplaceActivity.this, "V511_NewReplace_ReviseBrand_Button");
            }else{
                AnalyticsUtils.onEvent(NewReplaceActivity.this, "V511_NewReplace_ChooseBrand_Button");
            }
            intent.putExtra("get_replace_price_index", priceIndex);
            intent.putExtra("get_replace_level_index", levelIndex);
            startActivityForResult(intent, 4098);
            overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
        }
    };

    private void handleBack(){
        if(fromJpush){
            ActivityNavigator.openHomeNewTaskClearTop(NewReplaceActivity.this);
        }else{
            NewReplaceActivity.this.finish();
            overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
        }
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * Clicks are ignored whenever ClickUtils.canClick() returns false. Submit sends only after
     * validateSubmit passes; the success screen's finish button closes the activity.
     */
    private View.OnClickListener clickListener = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            if(!ClickUtils.canClick()){
                return;
            }
            int id = v.getId();
            switch (id){
                case R.id.replace_submit:
                    if(validateSubmit()){
                        presenter.submitReplaceData(buildSubmitParams());
                        AnalyticsUtils.onEvent(NewReplaceActivity.this, "V511_NewReplace_Submit_Button");
                    }
                    break;
                case R.id.replace_submit_success_finish:
                    NewReplaceActivity.this.finish();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Checks run in a fixed order, and the first failure is shown as a toast: car info (only when
     * not editing), price, level, brands, then phone emptiness and format. Only when every check
     * passes are mileage (new requests only), mobile and, when logged out, the verification code
     * copied into submitParams, which buildSubmitParams relies on.
     */
    private boolean validateSubmit(){
        String message;
        if (isEditing != true){
            boolean carInfoValid = carInfoView.checkInput();
            if(carInfoValid != true){
                return false;
            }
        }

        if (priceIndex == -1) {
            message = "请选择新车预算";
        } else if (levelIndex == -1) {
            message = "请选择置换车型";
        } else if (selectedBrands.size() == 0) {
            message = "请选择需置换的品牌";
        } else if (TextUtils.isEmpty(phoneView.getPhoneMumber())) {
            message = getResources().getString(R.string.telphone_number_empty);
        } else if ((phoneView.getPhoneMumber().length() != 11) || (!Pattern.matches("^[1][345789][0-9]{1}[0-9]{8}$", phoneView.getPhoneMumber()))) {
            message = getResources().getString(R.string.telphone_number_error);
        }else{
            if(isEditing != true)
                submitParams.mileage = carInfoView.getMileage();
            submitParams.mobile = phoneView.getPhoneMumber();
            if (AppContext.isLoggedIn() != true){
                submitParams.ValidCodes = phoneView.getVerCodeText();
            }
            return true;
        }

        DialogUtils.showToast(this, message);
        return false;
    }

    /**
     * Shows the loading dialog before building the request. Mileage is parsed as a float in units
     * of ten thousand and sent as a truncated whole number: "2.5" becomes 25000, and "1.23456"
     * becomes 12345.
     */
    private Map<String, Object> buildSubmitParams() {
        DialogUtils.showLoading(this);
        float mileageNum = Float.valueOf(submitParams.mileage);
        mileageNum = mileageNum * 10000;
        int mileage = (int) mileageNum;
        Map<String, Object> params = new HashMap<>();
        params.put("op", "saveUserClue");
        params.put("sourceType", "3");
        params.put("clueType", "4");
        params.put("replaceType", "1");
        params.put("v", "1.0.1");
        params.put("clueFrom", AnalyticsConfig.getChannel(NewReplaceActivity.this));
        params.put("styleId", submitParams.styleid);
        params.put("cityId", submitParams.CityId);
        params.put("mileAge", "" + mileage);
        params.put("regdate", submitParams.regdate);
        params.put("uid", submitParams.uid);
        params.put("mobile", submitParams.mobile);
        params.put("cityname", submitParams.cityname);
        params.put("replaceMakeIds", submitParams.replaceMakeName);
        params.put("modelLevels", submitParams.modelLevelName);


        // The signature is computed over params, which holds the same entries without "sign"; the
        // returned map is a copy plus "sign". Any field added to one map must also be added to the
        // other, or the signature will not cover it.
        Map<String, Object> sighParmas = new HashMap<>();
        sighParmas.put("op", "saveUserClue");
        sighParmas.put("sourceType", "3");
        sighParmas.put("clueType", "4");
        sighParmas.put("replaceType", "1");
        sighParmas.put("v", "1.0.1");
        sighParmas.put("clueFrom", AnalyticsConfig.getChannel(NewReplaceActivity.this));
        sighParmas.put("styleId", submitParams.styleid);
        sighParmas.put("cityId", submitParams.CityId);
        sighParmas.put("mileAge", "" + mileage);
        sighParmas.put("regdate", submitParams.regdate);
        sighParmas.put("uid", submitParams.uid);
        sighParmas.put("mobile", submitParams.mobile);
        sighParmas.put("cityname", submitParams.cityname);
        sighParmas.put("replaceMakeIds", submitParams.replaceMakeName);
        sighParmas.put("modelLevels", submitParams.modelLevelName);
        sighParmas.put("sign", SignUtils.sign(params));
        return sighParmas;
    }

    /**
     * Signs op and mobile, then adds "sign" to an otherwise identical map. The raw map types let
     * it be returned as Map<String, String>.
     */
    public Map<String, String> buildSmsParams(String phone) {
        Map par = new HashMap();
        par.put("op", "SendMobileCodeOnlyNew");


        par.put("mobile", phone);
        Map signpar = new HashMap();
        signpar.put("op", "SendMobileCodeOnlyNew");
        signpar.put("mobile", phone);
        par.put("sign", SignUtils.sign(signpar));
        return par;
    }

    /**
     * Dispatches on request code only and never checks resultCode, so each handler relies on its
     * own null check. A screen closed without setResult delivers null data, which leaves the
     * current values unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 4096:
                applyStyleResult(data);
                break;
            case 16:
                applyCityResult(data);
                break;
            case 4097:
                applyDateResult(data);
                break;
            case 4098:
                applyBrandResult(data);
                break;

            default:
                break;
        }
    }

    private void applyStyleResult(Intent result) {
        if (result == null){
            return;
        }

        // Only the style id is stored for submit; the full style object goes to the car info view.
        CarChooseStyle style = (CarChooseStyle) result.getSerializableExtra("mQueryCarStyle");
        if (style != null) {
            carInfoView.setChooseStyle(style);
            //update submit params
            submitParams.styleid = String.valueOf(style.getStyleId());
        }
    }

    private void applyCityResult(Intent result) {
        // Both the display name and the id are stored; either may be null if its extra is absent.
        if (result != null){
            String cityAddress = result.getStringExtra("cityName");
            carInfoView.setCityName(cityAddress);
            String cityId = result.getStringExtra("cityId");
            //update submit params
            submitParams.cityname = cityAddress;
            submitParams.CityId = cityId;
        }
    }

    private void applyDateResult(Intent result) {
        if (result == null){
            return;
        }
        // Missing extras default to -1. Month 3 is shown with a leading zero as "03", while
        // regdate stores the unpadded form, year followed by "-3".
        int year = result.getIntExtra("year", -1);
        int month = result.getIntExtra("month", -1);
        String dateString = month < 10 ? (year + "年0" + month + "月") : (year + "年" + month + "月");
        carInfoView.setRegDate(dateString);
        //submit data
        submitParams.regdate = year + "-" + month;

    }

    /**
     * Replaces the selection with the returned list and joins the make ids with commas into
     * replaceMakeName; for example, ids 12 and 7 give "12,7". An empty returned list clears
     * selectedBrands, but the brand view and replaceMakeName are not updated.
     */
    private void applyBrandResult(Intent data) {
        if(data != null){
            List<ChooseStyleMakeModel> lists = (List<ChooseStyleMakeModel>) data.getSerializableExtra("get_choose_brand_key");
            if(lists != null) {
                selectedBrands.clear();
                selectedBrands.addAll(lists);
                if (selectedBrands.size() > 0) {
                    //显示已选品牌
                    brandView.setBrandData(selectedBrands);
                    //更新提交信息
                    submitParams.replaceMakeName = "";
                    for (int i = 0; i < selectedBrands.size(); i++) {
                        if (i == selectedBrands.size() - 1) {
                            submitParams.replaceMakeName += selectedBrands.get(i).getMakeId();
                        } else {
                            submitParams.replaceMakeName += selectedBrands.get(i).getMakeId() + ",";
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses any loading dialog still shown and, as showLoading does, stores the result in
        // BuyCarFilterOptions.filterEnabled.
        BuyCarFilterOptions.filterEnabled = DialogUtils.dismissLoading();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Page start and page end analytics are paired in onResume and onPause under the same page
        // name.
        AnalyticsUtils.onPageEnd(this, "NewReplaceActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsUtils.onPageStart(this, "NewReplaceActivity");
    }

}
