/*
 * Hosts one ReplaceCarDetailsFragment in the center container and seeds it with the car result and
 * style models taken from the intent extras. The fragment hands back a ToGetCarDetails callback.
 * Tapping the right title button reads the entered models through that callback, turns them into
 * valuation parameters and, only for a logged-in user, sends a valuation request. The reply comes
 * back through onRequestSuccess or onRequestFault under TO_VALUATION_CAR. A usable price returns
 * both the valuation result and the entered details to the caller through setResult, then the
 * activity finishes.
 */
package com.garlanix.jzgoto.phone.activity.business.replace.replacecardetails;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.business.login.LoginActivity;
import com.garlanix.jzgoto.phone.activity.common.BaseActivity;
import com.garlanix.jzgoto.phone.activity.common.BaseFragment;
import com.garlanix.jzgoto.phone.global.JZGFragmentManager;
import com.garlanix.jzgoto.phone.global.JzgAppInformation;
import com.garlanix.jzgoto.phone.models.business.replace.ValuationCarParamsModels;
import com.garlanix.jzgoto.phone.models.business.replace.ValuationCarResultModels;
import com.garlanix.jzgoto.phone.services.business.replace.replacecardetails.ReplaceCarDetailsService;

/**
 * 置换车辆详情,添加车辆名称----对应评估车辆的results
 */
public class ReplaceCarDetailActivity extends BaseActivity {


    /**
     * 获取估价结果
     */
    public static final int GET_RESULT_CAR_VALUATION = 20483;
    /**
     * 置换车辆的标签---车辆样式
     */
    public static final String REPLACE_CAR_STYLE_PARAMS = "replace_car_style_params";

    /**
     * 置换车辆的标签,传递过来的车辆信息 如:车辆样式/颜色/车型等
     */
    public static final String REPLACE_CAR_DETAILS_PARAMS = "replace_car_details_params";

    /**
     * 车辆估价的结果模型
     */
    public static final String GET_VALUATION_CAR_RESULT = "get_valuation_car_result";

    /**
     * 直接输入车辆信息的模型
     */
    public static final String GET_INPUT_CAR_DETAILS_RESULT = "get_input_car_details_result";


    /**
     * 传入置换界面的车辆信息
     */
    private ValuationCarResultModels mParmasValuationCarResultModels;

    /**
     * 传入置换界面的车辆样式信息
     */
    private ReplaceCarDetailsFragment.CallBackModels mCallbackModels;

    /** 顶部标题样式 **/
    private ImageView mImgBack;
    /**
     * mTvRightMore acts as the submit button; initCarDetailsTitle makes it visible and sets its
     * text.
     */
    private TextView mTvTitleText, mTvRightMore;

    /** fragment **/
    private final int FRA_REPLACE_CENTER_ID = R.id.rel_replace_car_main_center;


    /**
     * Filled only when the user submits, and read again in onRequestSuccess to send it back as
     * GET_INPUT_CAR_DETAILS_RESULT, so it must stay set until the valuation reply arrives.
     */
    private ReplaceCarDetailsFragment.CallBackModels mCarDetailsModels;
    /**
     * Set from the fragment's initCallback, either in initListener or in toShowFragment when that
     * is given null; while it is null, submit only shows a toast.
     */
    private ToGetCarDetails mToGetCarDetails;


    /**由另一个Fragment实质化该接口实现回调
     */
    public interface ToGetCarDetails{
        /**
         * Returns the user's current entries; a null return makes submit stop silently with no
         * request and no message.
         */
        ReplaceCarDetailsFragment.CallBackModels getCheckModels();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_replace_car_detail_layout);
        // If either extra is absent, the cast yields null and that null is passed on to the
        // fragment setters in initListener.
        mParmasValuationCarResultModels = (ValuationCarResultModels) getIntent()
                .getSerializableExtra(REPLACE_CAR_DETAILS_PARAMS);
        mCallbackModels = (ReplaceCarDetailsFragment.CallBackModels) getIntent()
                .getSerializableExtra(REPLACE_CAR_STYLE_PARAMS);
        // Must run after setContentView, because initWidget looks up its views with findViewById.
        initWidget();
    }

    /**初始化组件**/
    private void initWidget(){
        mImgBack = (ImageView) findViewById(R.id.img_title_left_back);
        mTvTitleText = (TextView) findViewById(R.id.tv_title_center_text);
        mTvRightMore = (TextView) findViewById(R.id.btn_title_right_more);
        // The title setup and listeners come after the three lookups, since both use these view
        // fields.
        initCarDetailsTitle();//初始化车辆信息界面
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initListener(){
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){//返回
                    case R.id.img_title_left_back:
                        // The back button hides the fragment and drops it from JZGFragmentManager
                        // before finishing, the same cleanup that onBackPressed does.
                        toHideFragment(JZGFragmentManager
                                .getFragmentInstance(ReplaceCarDetailsFragment.class));
                        JZGFragmentManager.removeFragmentByClass(ReplaceCarDetailsFragment.class);
                        finish();
                        break;
                    case R.id.btn_title_right_more:
                        // Guards against a submit before initListener has stored the fragment's
                        // callback.
                        if(mToGetCarDetails == null){
                            showToastShort("没有初始化界面!");
                            return;
                        }
                        mCarDetailsModels = mToGetCarDetails.getCheckModels();
                        if(mCarDetailsModels == null){
                            return;
                        } else {//转到置换估价界面
                            ValuationCarParamsModels valuationCarParamsModels = new ValuationCarParamsModels();
                            //组装
                            valuationCarParamsModels.mCarId = Integer.toString(mCarDetailsModels
                                    .getmCarStyle().getId());
                            valuationCarParamsModels.mFirstTime = mCarDetailsModels.getmCarFirstTime();
                            valuationCarParamsModels.mUseKm = mCarDetailsModels.getmCarUseKm();
                            valuationCarParamsModels.mCityId = mCarDetailsModels.getmCityId();
                            valuationCarParamsModels.mProvinceId = mCarDetailsModels.getmProvinceId();
                            //判断是否登录
                            if (!JzgAppInformation.getInstance(ReplaceCarDetailActivity.this).mLoginStatus) {
                                showToastShort("请先登录!");
                                startActivity(new Intent(ReplaceCarDetailActivity.this,
                                        LoginActivity.class));
                                return;
                            } else {
                                // The user id comes from the appraiser info inside the stored
                                // login result, turned into a string.
                                valuationCarParamsModels.mUserId = Integer.toString(
                                        JzgAppInformation
                                                .getInstance(ReplaceCarDetailActivity.this).
                                                getLoginResultModels().getAppraiserInfo().getId());
                                toShowLoadingDialog();
                                ReplaceCarDetailsService replaceCarDetailsService
                                        = new ReplaceCarDetailsService(ReplaceCarDetailActivity.this,
                                        ReplaceCarDetailActivity.this);
                                // TO_VALUATION_CAR is the code that returns as msg.what in
                                // onRequestSuccess and onRequestFault, which is how the reply is
                                // matched to this request.
                                replaceCarDetailsService.toValuationCarJzg(valuationCarParamsModels,
                                        ValuationCarResultModels.class, TO_VALUATION_CAR);
                            }
                        }
                        break;
                }
            }
        };
        mImgBack.setOnClickListener(onClickListener);
        mTvRightMore.setOnClickListener(onClickListener);

        // Hides and removes any existing ReplaceCarDetailsFragment before it fetches the instance
        // to show.
        toHideFragment(JZGFragmentManager
                .getFragmentInstance(ReplaceCarDetailsFragment.class));
        JZGFragmentManager.removeFragmentByClass(ReplaceCarDetailsFragment.class);
        // The callback and both models are handed to the fragment before toShowFragment, so the
        // fragment already holds its data when it appears.
        ReplaceCarDetailsFragment replaceCarDetailsFragment = (ReplaceCarDetailsFragment) JZGFragmentManager
                .getFragmentInstance(ReplaceCarDetailsFragment.class);
        //初始化回调方法
        mToGetCarDetails = replaceCarDetailsFragment.initCallback();
        //获取车辆信息
        replaceCarDetailsFragment.setValuationCarResultModels(mParmasValuationCarResultModels);
        //获取车辆样式信息
        replaceCarDetailsFragment.setCallBackModelsFromValuation(mCallbackModels);
        //显示页面
        toShowFragment(replaceCarDetailsFragment);
    }

    @Override
    public void toHideFragment(BaseFragment fragment) {
        // A null fragment is ignored, so callers can pass the result of getFragmentInstance
        // without checking it.
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The animations must be set before hide() for the transition to use them.
            transaction.setCustomAnimations(R.anim.fragment_in_anim, R.anim.fragment_out_anim);
            if (fragment != null && !fragment.isHidden()) {
                transaction.hide(fragment);
            }
            // commitAllowingStateLoss lets this run late, e.g. from onBackPressed after
            // super.onBackPressed() has started finishing the activity.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        toHideFragment(JZGFragmentManager
                .getFragmentInstance(ReplaceCarDetailsFragment.class));
        JZGFragmentManager.removeFragmentByClass(ReplaceCarDetailsFragment.class);
    }



    /**
     * 显示
     */
    public final void toShowFragment(BaseFragment fragment) {
        // On null it rebuilds: it clears the old instance, fetches a fresh one and re-reads the
        // callback, so mToGetCarDetails stays tied to the fragment that is shown.
        if (fragment == null) {
            toHideFragment(JZGFragmentManager
                    .getFragmentInstance(ReplaceCarDetailsFragment.class));
            JZGFragmentManager.removeFragmentByClass(ReplaceCarDetailsFragment.class);
            fragment = (ReplaceCarDetailsFragment) JZGFragmentManager
                    .getFragmentInstance(ReplaceCarDetailsFragment.class);
            mToGetCarDetails = ((ReplaceCarDetailsFragment)fragment).initCallback();
        }
        // Hands off to the base-class overload, with FRA_REPLACE_CENTER_ID as the container.
        toShowFragment(FRA_REPLACE_CENTER_ID, fragment);
    }


    /**初始化车辆详情界面**/
    private void initCarDetailsTitle(){
        mImgBack.setVisibility(View.VISIBLE);
        setTitleText("置换车辆信息");
        mTvRightMore.setVisibility(View.VISIBLE);
        mTvRightMore.setText("提交");
    }

    /**
     * 设置标题文字
     */
    private void setTitleText(String title) {
        // Null or empty titles become "", so the TextView gets a blank title.
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        mTvTitleText.setText(title);
    }



    /**
     * Request code for the valuation call; only replies carrying this what are handled below.
     */
    private final int TO_VALUATION_CAR = 24577;
    @Override
    public void onRequestSuccess(Message msg) {
        super.onRequestSuccess(msg);
        switch (msg.what) {
            case TO_VALUATION_CAR:
                ValuationCarResultModels responseModels = (ValuationCarResultModels) msg.obj;
                //解析结果
                if (responseModels.isSuccess()) {

                    // An empty price, or one that parses to zero, means the car cannot be traded
                    // in, and the activity stays open.
                    String c2bMidPrice =  responseModels.getValuation().getC2BMidBPrice();
                    if(TextUtils.isEmpty(c2bMidPrice)){
                        showToastShort("该车暂时无法置换");
                        return;
                    }else{
                        // Numeric comparison, so "0" and "0.00" both stop here, while "35000" goes
                        // on to return the result.
                        if(Double.valueOf(c2bMidPrice) == 0){
                            showToastShort("该车暂时无法置换");
                            return;
                        }
                    }
                    Intent intent = new Intent();
                    intent.putExtra(GET_VALUATION_CAR_RESULT, responseModels);
                    //传递直接输入车辆详情的信息
                    intent.putExtra(GET_INPUT_CAR_DETAILS_RESULT, mCarDetailsModels);
                    // The result code is GET_RESULT_CAR_VALUATION rather than RESULT_OK, so the
                    // caller must compare against this constant.
                    setResult(GET_RESULT_CAR_VALUATION, intent);
                    finish();
                } else {
                    // An empty server message is replaced with a generic failure text, so the
                    // toast is never blank.
                    if(TextUtils.isEmpty(responseModels.getMsg()))
                    {
                        responseModels.setMsg("请求失败!");
                    }
                    showToastShort(responseModels.getMsg());
                }

                break;
        }
    }

    @Override
    public void onRequestFault(Message msg) {
        super.onRequestFault(msg);

        switch (msg.what) {
            case TO_VALUATION_CAR:
                // A failed request only shows a toast; the activity stays open and the entered
                // data is kept for another try.
                showToastShort("访问服务器失败!");
                break;
        }
    }
}
