/*
 * Runs a three-step car picker: a brand list, then a series list in an end drawer, then a style
 * panel that slides over it. Each step asks the presenter for data with signed parameter maps, and
 * the presenter answers through the ChooseCarView callbacks. The isShowType setting decides where
 * picking stops: type 1 returns the brand, type 2 returns the series, and other types go on to a
 * style. The shared fields selectedMake, selectedMode and searchItem carry the choices between
 * steps, and searchItem takes precedence whenever it is set. The result goes back as a
 * CarChooseStyle extra with result code 1, and series or style results are also posted on
 * EventBus.
 */
package com.garlanix.jzgoto.phone.ui.activity.choosestyle;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.base.BaseMvpActivity;
import com.garlanix.jzgoto.phone.event.PriceChangeHolder;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseCarMake;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleMakeModel;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleMakeResult;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleModeModel;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleModeResult;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleModel;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleResult;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleSettingsModel;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStylrSearchItemModel;
import com.garlanix.jzgoto.phone.presenter.ChooseStylePresenter;
import com.garlanix.jzgoto.phone.utils.ActivityNavigator;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.garlanix.jzgoto.phone.utils.SignUtils;
import com.garlanix.jzgoto.phone.view.ChooseCarView;
import com.garlanix.jzgoto.phone.widget.choosestyle.ChooseStyleMakeView;
import com.garlanix.jzgoto.phone.widget.choosestyle.ChooseStyleModelView;
import com.garlanix.jzgoto.phone.widget.choosestyle.ChooseStyleView;
import com.garlanix.pricechange.phone.CarChooseStyle;
import com.garlanix.pricechange.phone.PriceChangeApp;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter type and view interface are bound through the generic parameters; createPresenter
 * builds the presenter and initViews runs bindViews.
 */
public class ChooseCarMakeActivity extends BaseMvpActivity<ChooseCarView, ChooseStylePresenter> implements ChooseCarView {

    private TextView  searchTextView;
    private TextView titleView;
    private ChooseStyleView styleView;//规格界面
    private TextView returnTextView;
    private ChooseStyleSettingsModel settingsModel;
    private DrawerLayout drawerLayout;
    private ChooseStyleMakeView makeView;
    private ChooseStyleModelView modelView;

    /**
     * Read from the launching intent and passed unchanged into every PriceChangeHolder event
     * posted on finish.
     */
    private int sourceFromId = 0;      //区别来源

    /**
     * Set only by a search result in onActivityResult, and cleared again in finishWithStyle.
     */
    private boolean hasSearchResult = false;  //是否从搜索页面返回
    /**
     * Brand and series chosen by search or preselected from the settings; when non-null it
     * overrides selectedMake in the result and in the model list header.
     */
    private ChooseStylrSearchItemModel searchItem;  //保存的品牌及车系

    /**
     * Loaded in bindViews; popOut plays when the style panel appears, popIn when it hides.
     */
    private AnimationSet popOutAnim,popInAnim;
    //点击监听
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if(id == R.id.view_title_return_textView){
                finish();
            }
            else if(id == R.id.view_title_right_search_textView){
                // Request code 3001 is matched in onActivityResult, which only accepts the same
                // value as the result code.
                startActivityForResult(new Intent(ChooseCarMakeActivity.this,ChooseCarMakeSearchActivity.class)
                        .putExtra("get_choose_style_settingsModel",settingsModel),3001);
            }
        }
    };




    /**
     * Also used as the retry action from the brand list's network error view.
     */
    private void requestMakeList(){
        DialogUtils.showLoading(this);
        presenter.loadChooseCarMakes(getContentRoot());
    }

    /**
     * Plays popIn and clears the header selection on every call, even when the panel is already
     * hidden.
     */
    private void hideStylePanel(){
        this.titleView.setText("选择车系");
        this.styleView.startAnimation(popInAnim);
        this.styleView.setVisibility(View.GONE);
        this.styleView.clearHeadSelection();
    }

    /**
     * Brand and series picked in the lists; they fill the result when no searchItem overrides
     * them.
     */
    private ChooseStyleMakeModel selectedMake = null;
    private ChooseStyleModeModel selectedMode = null;

    /**
     * Listens for events from the series list inside the end drawer.
     */
    private ChooseStyleModelView.ModelSelectCallBack modelCallback = new ChooseStyleModelView.ModelSelectCallBack() {
        public void onAllModelClicked() {
            drawerLayout.closeDrawer(Gravity.END);
        }

        /** The model list is in the end drawer, which only code opens. */
        @Override
        public void onModelListLoaded() {
            drawerLayout.openDrawer(Gravity.END);
        }

        @Override
        public void onModelSelected(ChooseStyleModeModel chooseStyleModeModel) {
            // A null series is ignored.
            if(chooseStyleModeModel != null){
                // Type 2 stops at the series level and returns it straight away.
                if(settingsModel.getIsShowType() == 2){
                    finishWithMode(chooseStyleModeModel);
                }
                else {
                    selectedMode = chooseStyleModeModel;


                    // After a search, the searched brand's logo, name and group are copied into
                    // selectedMake, so the result still carries them once searchItem is cleared.
                    if (hasSearchResult&&searchItem!=null) {
                        if(selectedMake==null){
                             selectedMake=new ChooseStyleMakeModel();
                        }
                        selectedMake.setMakeLogo(searchItem.getMakeLogo());
                        selectedMake.setMakeName(searchItem.getMakeName());
                        selectedMake.setGroupName(searchItem.getGroupName());


                    }
                    // Cleared so that onFilterChanged and finishWithStyle fall back to
                    // selectedMode for the series id and name.
                    searchItem=null;

                    requestStyleList(chooseStyleModeModel.getId(),"","");


                }
            }
        }
    };

    /**
     * Listens for events from the brand list.
     */
    private ChooseStyleMakeView.RequestModelCallback makeCallback = new ChooseStyleMakeView.RequestModelCallback() {
        @Override
        public void onRetry() {
            requestMakeList();
        }

        @Override
        public void onModelSelected(ChooseStyleMakeModel mCSMakeModel,boolean isFullVehicleMake) {
            // Type 1 or a full-vehicle brand ends the flow at the brand. Otherwise the brand is
            // kept, any earlier search choice is dropped, and its series are loaded.
            if(settingsModel.getIsShowType() == 1||isFullVehicleMake){
                finishWithMake(mCSMakeModel);
            }
            else{
                selectedMake = mCSMakeModel;
                searchItem=null;
                requestModelList(mCSMakeModel.getMakeId());
            }
        }
    };


    /**
     * Listens for events from the sliding style panel.
     */
    private ChooseStyleView.ChooseStyleViewCallBack styleCallback = new ChooseStyleView.ChooseStyleViewCallBack() {
        @Override
        public void onBackClicked() {
            ActivityNavigator.openChooseCarMakeSearch(ChooseCarMakeActivity.this,settingsModel);
        }

        @Override
        public void onStyleSelected(ChooseStyleModel mCSStyleModel) {
            finishWithStyle(mCSStyleModel);
        }

        @Override
        public void onFilterChanged(String gearBox, String displacement) {
            // Reloads styles for the current series with the new gearbox and displacement filters.
            // The id comes from searchItem first, then selectedMode, otherwise an empty string.
            String modelId = searchItem != null ? searchItem.getModelId() : selectedMode != null ? selectedMode.getId() : "";
            requestStyleList(modelId,gearBox,displacement);
        }

        @Override
        public void onSearchClicked() {
            hideStylePanel();
        }

    };

    /**
     * Returns early when the panel is already visible, so popOut does not play again.
     */
    private void showStylePanel(){
        if(styleView.getVisibility() == View.VISIBLE)return;
        styleView.startAnimation(popOutAnim);
        styleView.setVisibility(View.VISIBLE);
        if(styleView != null)styleView.clearHeadSelection();

    }

    /**
     * Reads the settings, wires each view to its callback, prefills any preselected car, then
     * starts loading brands.
     */
    private void bindViews(){
        sourceFromId = getIntent().getIntExtra("key_source_from_id",0);

        //区分三类方式，从第几个case进入界面
        settingsModel=(ChooseStyleSettingsModel)getIntent().getSerializableExtra("get_choose_view_settings_model");

        // A missing extra falls back to default settings, so later code can read settingsModel
        // without null checks.
        if(settingsModel == null){
            settingsModel=new ChooseStyleSettingsModel();

        }

        popOutAnim = (AnimationSet) AnimationUtils.loadAnimation(this,R.anim.choose_carmake_popout);
        popInAnim = (AnimationSet) AnimationUtils.loadAnimation(this,R.anim.choose_carmake_popin);
        styleView = (ChooseStyleView)findViewById(R.id.choose_carmake_styleView);
        styleView.setChooseStyleViewCallBack(styleCallback);

        drawerLayout = (DrawerLayout)findViewById(R.id.choose_carmake_drawerLayout);
        // Transparent scrim: the brand list behind the open drawer is not dimmed.
        drawerLayout.setScrimColor(Color.TRANSPARENT);
        drawerLayout.setDrawerListener(drawerListener);
        // Locked closed so a swipe cannot open an empty drawer; drawerListener unlocks it once it
        // has opened.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);


        makeView = (ChooseStyleMakeView)findViewById(R.id.choose_carmake_makeView);
        makeView.setRequestModelCallBack(makeCallback);

        modelView = (ChooseStyleModelView)findViewById(R.id.choose_carmake_modelView);
        modelView.setRequestStyleListCallBack(modelCallback);
        modelView.hideOverlay();


        titleView = (TextView)findViewById(R.id.view_title_textView);

        titleView.setText("选择品牌");

        returnTextView = (TextView)findViewById(R.id.view_title_return_textView);
        searchTextView = (TextView)findViewById(R.id.view_title_right_search_textView);




        returnTextView.setOnClickListener(clickListener);
        searchTextView.setOnClickListener(clickListener);
        searchTextView.setVisibility(View.VISIBLE);


        // A preselected car from the caller fills both searchItem and selectedMake. Numeric ids
        // become strings, so a model id of 0 becomes "0".
        if(settingsModel.getmChooseStyle()!=null){
            searchItem = new ChooseStylrSearchItemModel();
            searchItem.setGroupName(settingsModel.getmChooseStyle().getBrandGroupName());
            searchItem.setMakeId(String.valueOf(settingsModel.getmChooseStyle().getBrandId()));
            searchItem.setMakeLogo(settingsModel.getmChooseStyle().getBrandLogo());
            searchItem.setModelId(String.valueOf(settingsModel.getmChooseStyle().getModelId()));
            searchItem.setMakeName(settingsModel.getmChooseStyle().getBrandName());
            searchItem.setName(settingsModel.getmChooseStyle().getModelName());

            selectedMake = new ChooseStyleMakeModel();
            selectedMake.setGroupName(settingsModel.getmChooseStyle().getBrandGroupName());
            selectedMake.setMakeId(String.valueOf(settingsModel.getmChooseStyle().getBrandId()));
            selectedMake.setMakeLogo(settingsModel.getmChooseStyle().getBrandLogo());
            selectedMake.setMakeName(settingsModel.getmChooseStyle().getBrandName());

        }
        // Goes last because showMake reads searchItem to reselect the preselected brand.
        requestMakeList();


    }

    /**
     * Ends at the brand level: sets only the result, with no EventBus post. A non-numeric make id
     * makes Integer.valueOf throw before the result is set.
     */
    private void finishWithMake(ChooseStyleMakeModel mCSMakeModel){
        CarChooseStyle carChooseStyle=new CarChooseStyle();
        carChooseStyle.setBrandId(Integer.valueOf(mCSMakeModel.getMakeId()));
        carChooseStyle.setBrandName(mCSMakeModel.getMakeName());
        carChooseStyle.setBrandGroupName(mCSMakeModel.getGroupName());
        carChooseStyle.setBrandLogo(mCSMakeModel.getMakeLogo());
        Intent i=new Intent();
        i.putExtra("mQueryCarStyle",carChooseStyle);
        setResult(1,i);

        finish();
    }

    /**
     * Builds a series-level result. The brand comes from selectedMake, and searchItem overwrites
     * it when present.
     */
    private void finishWithMode(ChooseStyleModeModel mCSMKModel){

        CarChooseStyle carChooseStyle=new CarChooseStyle();

        if(selectedMake!=null){
            carChooseStyle.setBrandId(Integer.valueOf(selectedMake.getMakeId()));
            carChooseStyle.setBrandName(selectedMake.getMakeName());
        }
        if(searchItem!=null){
            carChooseStyle.setBrandId(Integer.valueOf(searchItem.getMakeId()));
            carChooseStyle.setBrandName(searchItem.getMakeName());
        }


        carChooseStyle.setModelId(Integer.valueOf(mCSMKModel.getId()));
        carChooseStyle.setModelName(mCSMKModel.getName());
        Intent i=new Intent();
        i.putExtra("mQueryCarStyle",carChooseStyle);
        setResult(1,i);

        // Besides setting the activity result, posts the choice with sourceFromId for listeners
        // outside this screen.
        EventBus.getDefault().post(PriceChangeHolder.create(carChooseStyle, sourceFromId));

        finish();
    }

    /**
     * Builds the full style result. Brand fields and model name prefer searchItem over
     * selectedMake and selectedMode, and the minYear and maxYear range is derived from the style's
     * year, its next year and today's date.
     */
    private void finishWithStyle(ChooseStyleModel mCSStyleModel){

        Calendar date=Calendar.getInstance();
        int curYear=date.get(Calendar.YEAR); //当前年份
        int curMonth=date.get(Calendar.MONTH); //当前月份

        // Stores the style's next year, parsed as an integer, in a static field on PriceChangeApp
        // before the result is built.
        PriceChangeApp.sharedCounter = Integer.valueOf(mCSStyleModel.getNextYear());


        CarChooseStyle carChooseStyle=new CarChooseStyle();
        carChooseStyle.setBrandId(Integer.valueOf(mCSStyleModel.getMakeId()));
        carChooseStyle.setStyleLogo(mCSStyleModel.getDisplacement()); //存排量

        // Brand name and group come from selectedMake; the block below also adds the logo, and
        // searchItem then overwrites all three.
        if(selectedMake!=null){
            carChooseStyle.setBrandName(selectedMake.getMakeName());
            carChooseStyle.setBrandGroupName(selectedMake.getGroupName());
        }

        if(selectedMake!=null){
            carChooseStyle.setBrandName(selectedMake.getMakeName());
            carChooseStyle.setBrandGroupName(selectedMake.getGroupName());
            carChooseStyle.setBrandLogo(selectedMake.getMakeLogo());
        }

        if(searchItem!=null){
            carChooseStyle.setBrandName(searchItem.getMakeName());
            carChooseStyle.setBrandGroupName(searchItem.getGroupName());
            carChooseStyle.setBrandLogo(searchItem.getMakeLogo());
        }

        // The search flag lasts only until a style is returned.
        if(hasSearchResult) {
            hasSearchResult = false;

        }

        // The series name comes from the search item if there is one, otherwise from the picked
        // series.
        if(searchItem!=null){
            carChooseStyle.setModelName(searchItem.getName());
        }
        else if(selectedMode!=null){
            carChooseStyle.setModelName(selectedMode.getName());
        }

        carChooseStyle.setModelId(Integer.valueOf(mCSStyleModel.getModelId()));

        carChooseStyle.setStyleId(Integer.valueOf(mCSStyleModel.getId()));
        carChooseStyle.setStyleName(mCSStyleModel.getName());
        carChooseStyle.setFullName(mCSStyleModel.getFullName());
        carChooseStyle.setYear(Integer.parseInt(mCSStyleModel.getYear())); //这里存的是这款车的上市年份
        // Starts one year before the model year: a style year Y gives "(Y-1)-01".
        carChooseStyle.setMinYear((Integer.parseInt(mCSStyleModel.getYear())-1)+"-01");
        String maxTime = "";

        //限制最新日期为当年或者当年的前一年
        if(Integer.parseInt(mCSStyleModel.getNextYear())+1>=curYear){
            // When nextYear+1 reaches the current year, the limit is the previous month.
            // Calendar.MONTH is zero-based, so in the third month (MONTH 2) this gives current
            // year + "-2" with no zero padding, and January (MONTH 0) rolls back to the previous
            // year's "-12".
            if(curMonth==0){
                maxTime = (curYear-1) +"-12";
            }
            else{
                maxTime = curYear+"-"+curMonth;
            }

        }
        else{
            // Otherwise the limit is December of nextYear+1; for example, with nextYear N more
            // than one year back, maxTime is "(N+1)-12".
            maxTime = Integer.parseInt(mCSStyleModel.getNextYear())+1+"-12"; //存的是能看到的下款车最新的上市时间
        }

        carChooseStyle.setMaxYear(maxTime);
        Intent i=new Intent();
        i.putExtra("mQueryCarStyle",carChooseStyle);
        setResult(1,i);

        EventBus.getDefault().post(PriceChangeHolder.create(carChooseStyle, sourceFromId));

        finish();
    }

    /**
     * Shows the loading dialog; showStyle or showChooseCarEmpty dismisses it.
     */
    private void requestStyleList(String backGroundId, String gearbox, String displacement){
        DialogUtils.showLoading(this);
        presenter.loadStyleInfo(buildStyleParams(backGroundId,gearbox,displacement));
    }

    /**
     * Parameters for the GetStyle_New operation. Empty gearbox and displacement strings mean no
     * filter, as in the first load from the series list.
     */
    private Map<String, Object> buildStyleParams(String backGroundId, String gearbox, String displacement) {
        Map<String, Object> paramValues = new HashMap<String, Object>();
        paramValues.put("op", "GetStyle_New");
        paramValues.put("ModelId", backGroundId);
        paramValues.put("InSale",  String.valueOf(settingsModel.getInSale()));
        paramValues.put("isEstimate",String.valueOf(settingsModel.getIsEstimate()));
        paramValues.put("GearBox", gearbox);
        paramValues.put("Displacement", displacement);
        // The signature is computed from the map after every other entry is in place, so new
        // parameters belong above this line.
        paramValues.put("sign", SignUtils.sign(paramValues));
        return paramValues;
    }

    /**
     * Parameters for the GetModel operation, signed the same way as the style request.
     */
    private Map<String, Object> buildModelParams(String backGroundId) {
        Map<String, Object> paramValues = new HashMap<String, Object>();
        paramValues.put("op", "GetModel");
        paramValues.put("MakeId", backGroundId);
        paramValues.put("InSale",  String.valueOf(settingsModel.getInSale()));
        paramValues.put("isEstimate",String.valueOf(settingsModel.getIsEstimate()));

        paramValues.put("sign", SignUtils.sign(paramValues));
        return paramValues;
    }

    /**
     * 通过品牌Id请求对应的车型列表
     * @param makeId
     */
    private void requestModelList(String makeId){
        DialogUtils.showLoading(this);
        presenter.loadStyleModelInfo(buildModelParams(makeId));
    }

    /**
     * Ties the drawer lock to its state: unlocked only while open, so the user can swipe it shut
     * but not open it.
     */
    private DrawerLayout.DrawerListener drawerListener = new DrawerLayout.DrawerListener() {

        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {

        }

        @Override
        public void onDrawerOpened(View drawerView) {
            // Unlocking lets the user close the drawer by swiping.
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }

        @Override
        public void onDrawerClosed(View drawerView) {
            // Closing the drawer returns to the brand step: relock, hide the style panel, and
            // reset the title to brand selection.
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            hideStylePanel();
            titleView.setText("选择品牌");
        }

        @Override
        public void onDrawerStateChanged(int newState) {

        }
    };
    @Override
    protected ChooseStylePresenter createPresenter() {
        return new ChooseStylePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_car_make_layout;
    }

    /**
     * Failure while loading brands: the brand list shows a network error whose retry calls
     * requestMakeList.
     */
    @Override
    public void hideChooseCar() {
        DialogUtils.dismissLoading();
        makeView.showNetError();
    }

    /**
     * Failure while loading styles: the error shows inside the style panel, which slides in as if
     * styles had loaded.
     */
    @Override
    public void showChooseCarEmpty() {
        DialogUtils.dismissLoading();
        styleView.showError();
        showStylePanel();
        titleView.setText("选择车型");
    }

    @Override
    protected void initViews() {
        bindViews();
    }


    /**
     * Parameters for the GetMake operation, used by requestMakeList.
     */
    public Map<String, Object> getContentRoot() {
        Map<String, Object> paramValues = new HashMap<String, Object>();
        paramValues.put("op", "GetMake");
        paramValues.put("InSale",String.valueOf(settingsModel.getInSale()));
        paramValues.put("isEstimate",String.valueOf(settingsModel.getIsEstimate()));
        paramValues.put("sign", SignUtils.sign(paramValues));
        return paramValues;
    }


    @Override
    public void showMake(ChooseCarMake make) {
        // Status 100 is treated as success here and in showStyle and showMode; any other status
        // shows the server message as a toast.
        if(make.getStatus() == 100 )
        {
            ChooseStyleMakeResult mCSMResult=new ChooseStyleMakeResult();
            mCSMResult.setHotMakeList(make.getData().getHotMakeList());
            mCSMResult.setMakeGroupList(make.getData().getMakeGroupList());

            //更新品牌列表
            makeView.updateData(settingsModel.isAddAllMake(),mCSMResult);

            if(settingsModel!=null){
                // With a preselected car, highlights its group and brand in the list and, if a
                // series id is set (non-zero), loads that brand's series.
                if(settingsModel.getmChooseStyle()!=null&&settingsModel.getmChooseStyle().getBrandGroupName()!=null) {
                    makeView.selectGroupAndMake(settingsModel.getmChooseStyle().getBrandGroupName(), searchItem.getMakeId());
                    if (settingsModel.getmChooseStyle().getModelId() != 0)
                        requestModelList(String.valueOf(settingsModel.getmChooseStyle().getBrandId()));
                }
            }

        }
        else{
            DialogUtils.showToast(this,make.getMsg());
        }

        // Runs on both branches, so the loading dialog from requestMakeList is always dismissed.
        DialogUtils.dismissLoading();
    }

    @Override
    public void showStyle(ChooseStyleResult styles) {
        if(styles.getStatus() == 100){
            styleView.setData(styles);
            showStylePanel();
            titleView.setText("选择车型");

            // A search or preselected car also highlights its series in the drawer, its brand in
            // the list, and the caller's style id in the panel.
            if (searchItem != null) {
                if (!TextUtils.isEmpty(searchItem.getModelId())){

                    modelView.setModelChildSelect(searchItem.getModelId());

                }
                makeView.selectGroupAndMake(searchItem.getGroupName(),searchItem.getMakeId());
                if(settingsModel.getmChooseStyle()!=null){
                    if (!TextUtils.isEmpty(settingsModel.getmChooseStyle().getStyleId()+"")){

                        styleView.setStyleChildSelect(String.valueOf(settingsModel.getmChooseStyle().getStyleId()));

                    }
                }

            }
        }
        else{
            DialogUtils.showToast(this,styles.getMsg());
        }

        DialogUtils.dismissLoading();

    }

    @Override
    public void showMode(ChooseStyleModeResult styles) {

        // Copies the reply into a fresh result with a DataBean already in place, so the series
        // view gets non-null data even when the reply has none.
        ChooseStyleModeResult chooseStyleModeMode=new ChooseStyleModeResult();
        chooseStyleModeMode.setData(new ChooseStyleModeResult.DataBean());
        if(styles.getData()!=null)
            chooseStyleModeMode.getData().setManufacturerList(styles.getData().getManufacturerList());
        chooseStyleModeMode.setStatus(styles.getStatus());

        if(styles.getStatus() == 100) {
            // Both calls may run; the second, with the searchItem brand, replaces the header set
            // from selectedMake.
            if(selectedMake!=null){
                modelView.setModelData(selectedMake.getMakeName(),selectedMake.getMakeLogo(), chooseStyleModeMode);
            }
            if(searchItem!=null){
                modelView.setModelData(searchItem.getMakeName(),searchItem.getMakeLogo(),chooseStyleModeMode);
            }
            titleView.setText("选择车系");

            // Type 3 with a search item goes straight on to that series' styles, or hides the
            // panel when the search chose a brand only (empty series id).
            if (searchItem != null && settingsModel.getIsShowType() == 3){
                if (!TextUtils.isEmpty(searchItem.getModelId()))
                    requestStyleList(searchItem.getModelId(),"","");
                else {
                    hideStylePanel();
                    DialogUtils.dismissLoading();
                }
            }
        }
        else{
            DialogUtils.showToast(this,chooseStyleModeMode.getMsg());
        }
        DialogUtils.dismissLoading();

    }

    /**
     * Failure while loading series: a toast with the network error string.
     */
    @Override
    public void hideMode() {
        DialogUtils.dismissLoading();
        DialogUtils.showToast(this, getResources().getString(R.string.error_net));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a search result that carries data is applied; any other result is ignored.
        if(requestCode==3001&&resultCode==3001){
            if(data!=null){
                hasSearchResult=true;
                searchItem = (ChooseStylrSearchItemModel) data.getSerializableExtra("get_search_result_Item_model");
                styleView.clearHeadSelection();
                // "0" means no series, and is turned into an empty string so showMode takes its
                // brand-only branch.
                if("0".equals(searchItem.getModelId()))
                    searchItem.setModelId("");
                makeView.selectGroupAndMake(searchItem.getGroupName(),searchItem.getMakeId());
                // Type 1 ends at the brand, so loading series would not be used.
                if (settingsModel.getIsShowType() != 1) {
                    requestModelList(searchItem.getMakeId());
                }
            }
        }
    }
}
