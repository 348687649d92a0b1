/*
 * Shows the details of a recommended replacement car in a trade-in flow, built from a detail
 * result and a valuation result that arrive as serializable Intent extras. initViews reads those
 * extras and fills the title, the price note, the base-info, highlights, evaluation and reputation
 * views, then adds an on-sale fragment. Tapping the apply button asks the presenter for
 * application reasons. When reasons arrive, a dialog collects a phone number and the chosen
 * reasons, and its submit callback sends the map from buildClueParams back through the presenter.
 * A Handler hides the apply tip five seconds after the screen opens.
 */
package com.garlanix.jzgoto.phone.ui.activity.replace;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.jzgoto.phone.utils.EmptyUtils;
import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.app.AppContext;
import com.garlanix.jzgoto.phone.base.BaseMvpActivity;
import com.garlanix.jzgoto.phone.model.buycarvaluation.GoodAndBadItem;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.KouBeiBean;
import com.garlanix.jzgoto.phone.model.replace.Koubei;
import com.garlanix.jzgoto.phone.model.replace.OldToNewReasonBean;
import com.garlanix.jzgoto.phone.model.replace.TransferCarRecommendDetailResult;
import com.garlanix.jzgoto.phone.model.valuation.ValuationSellCarResult;
import com.garlanix.jzgoto.phone.presenter.OldToNewPresenter;
import com.garlanix.jzgoto.phone.ui.activity.newbuycarvaluation.WebViewActivity;
import com.garlanix.jzgoto.phone.ui.fragment.TransferCarRecommendOnSellFragment;
import com.garlanix.jzgoto.phone.utils.AnalyticsUtils;
import com.garlanix.jzgoto.phone.utils.ClickUtils2;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.garlanix.jzgoto.phone.utils.SignUtils;
import com.garlanix.jzgoto.phone.utils.ValuationHistoryUtils;
import com.garlanix.jzgoto.phone.view.OldToNewView;
import com.garlanix.jzgoto.phone.widget.buycarvaluation.UserAppraiseView;
import com.garlanix.jzgoto.phone.widget.replacecar.OldToNewApplyDialogView;
import com.garlanix.jzgoto.phone.widget.replacecar.TransferCarRecommendDetailBaseInfoView;
import com.garlanix.jzgoto.phone.widget.replacecar.TransferCarRecommendEvaluationView;
import com.garlanix.jzgoto.phone.widget.replacecar.TransferCarRecommendHighlightsView;
import com.umeng.analytics.AnalyticsConfig;

import app.network.http.BaseResponse;
import app.network.http.ListResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 以旧换新车型详情
 */

public class TransferCarRecommendDetail extends BaseMvpActivity<OldToNewView, OldToNewPresenter> implements OldToNewView {

    @BindView(R.id.transferCarRecommendBaseInfo)
    TransferCarRecommendDetailBaseInfoView transferCarRecommendBaseInfo;
    @BindView(R.id.transferCarRecommendHighlights)
    TransferCarRecommendHighlightsView transferCarRecommendHighlights;
    @BindView(R.id.transferCarRecommendEvaluation)
    TransferCarRecommendEvaluationView transferCarRecommendEvaluation;
    @BindView(R.id.flOnSell)
    FrameLayout flOnSell;

    @BindView(R.id.rlTitleTransferCarRecommend)
    RelativeLayout rlTitleTransferCarRecommend;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.btnApplyOldToNew)
    Button btnApplyOldToNew;
    @BindView(R.id.llOldToNewApplyTip)
    LinearLayout llOldToNewApplyTip;  //以旧换新申请提醒
    @BindView(R.id.transferDetailuserAppraiseView)
    UserAppraiseView transferDetailuserAppraiseView;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.ll_commenrt)
    LinearLayout llCommenrt;

    /**
     * Created anew each time a non-empty reason list arrives in showReasons, so every apply tap
     * that returns reasons opens a fresh dialog.
     */
    OldToNewApplyDialogView applyDialog;
    @BindView(R.id.tvRightShare)
    TextView tvRightShare;
    @BindView(R.id.tvPriceTip)
    TextView tvPriceTip;

    /**
     * Assigned in getContentRoot from the "transferCarRecommendDetail" extra, and read later by
     * the reason callbacks and buildClueParams, so those callbacks rely on initViews having run
     * first.
     */
    TransferCarRecommendDetailResult detailResult; //以旧换新车型详情 数据源
    private ValuationSellCarResult valuationResult;   //估值结果数据源
    private String makeId;//品牌id
    private String modelId;//车系id
    private String imageUrl;
    private ArrayList<String> imageList;
    /**
     * Set by bindKoubei and read by the comment click, which takes its web URL from here.
     */
    private Koubei koubei;

    /**
     * Hands this activity to the presenter as its view, so presenter results come back through
     * showReasons, showReasonsError and the other view callbacks below.
     */
    @Override
    protected OldToNewPresenter createPresenter() {
        return new OldToNewPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfercar_recommend_detail;
    }

    @Override
    protected void initViews() {

        getContentRoot();
    }

    /**
     * Reads every Intent extra before any view is bound, because each bind call below takes
     * detailResult and valuationResult; the toString log dereferences detailResult at once.
     */
    private void getContentRoot() {
        setStatusBarColor(getResources().getColor(R.color.color_back_blue));
        detailResult = (TransferCarRecommendDetailResult) getIntent().getSerializableExtra("transferCarRecommendDetail");
        Log.d("transferCarDetail", detailResult.toString());
        valuationResult = (ValuationSellCarResult) getIntent().getSerializableExtra("sellcarValuation");
        makeId = getIntent().getStringExtra("makeId");
        modelId = getIntent().getStringExtra("modelId");
        rlTitleTransferCarRecommend.setBackgroundColor(Color.parseColor("#5990F4"));
        /*5s 后隐藏以旧换新申请提示*/
        handler.sendEmptyMessageDelayed(R.id.llOldToNewApplyTip, 5000);
        /*顶部 标题名*/
        tvTitle.setText(detailResult.getModelName() + "介绍");

        // The price note row shows only when the notes text is non-empty; otherwise it is removed
        // from the layout with GONE.
        if (!EmptyUtils.isEmpty(detailResult.getNotes())) {
            tvPriceTip.setVisibility(View.VISIBLE);
            tvPriceTip.setText(detailResult.getNotes());
        } else {
            tvPriceTip.setVisibility(View.GONE);
        }
        transferCarRecommendBaseInfo.bindData(detailResult, valuationResult);
        /*口碑*/
        bindKoubei(detailResult);
        //亮点配置
        if (detailResult.getHighlightsList() != null && detailResult.getHighlightsList().size() > 0) {
            transferCarRecommendHighlights.bindData(detailResult, valuationResult);
        } else {
            transferCarRecommendHighlights.setVisibility(View.GONE);
        }
        if (detailResult != null && ((detailResult.getNewsList().size() > 0))) {
            transferCarRecommendEvaluation.bindData(detailResult, valuationResult);
        } else {
            transferCarRecommendEvaluation.setVisibility(View.GONE);
        }
        // The on-sale fragment is placed into flOnSell and receives the same detail result the
        // rest of the screen uses.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.flOnSell, TransferCarRecommendOnSellFragment.newInstance(detailResult));
        ft.commit();
        // The image list always holds exactly one entry, the detail result's image URL.
        imageUrl = detailResult.getImage();
        imageList = new ArrayList<>();
        imageList.add(imageUrl);
        DialogUtils.dismissLoading();
    }

    @OnClick({R.id.tvBack, R.id.btnApplyOldToNew, R.id.tv_comment})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvBack:
                finish();
                break;

            case R.id.btnApplyOldToNew:
                // A tap that ClickUtils2 reports as too quick after the last one is dropped, so it
                // sends no second request.
                if (ClickUtils2.isFastClick()) {
                    return;
                }
                HashMap<String, Object> params = new HashMap<>();
                // The signature is computed after "v" is added and before "sign" is put, so it
                // covers only the "v" entry.
                params.put("v", "5.1.3");//接口加签 固定版本
                params.put("sign", SignUtils.sign(params));
                presenter.loadApplyTags(params);
                break;
            case R.id.tv_comment:
                Intent intent = new Intent(TransferCarRecommendDetail.this, WebViewActivity.class);
                // This tap can only happen when bindKoubei made tv_comment visible, which requires
                // a non-empty reputation URL.
                intent.putExtra("koubeiUrl", koubei.getKouBeiUrl());
                startActivity(intent);
                break;
        }
    }

    /**
     * Only messages whose code equals the tip's view id act; any other code is passed to the
     * superclass and otherwise ignored.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == R.id.llOldToNewApplyTip) {
                llOldToNewApplyTip.setVisibility(View.GONE);
            }
        }

    };

    @Override
    public void showReasonsEmpty() {

    }

    /**
     * A null or empty reason list shows nothing. Otherwise the dialog's submit callback turns the
     * phone number, reason ids and reason text into a signed request through buildClueParams.
     */
    @Override
    public void showReasons(ListResponse<OldToNewReasonBean> responseBack) {

        List<OldToNewReasonBean> data = responseBack.getData();
        if (data != null && data.size() > 0) {
            applyDialog = new OldToNewApplyDialogView(TransferCarRecommendDetail.this, data);
            applyDialog.setOldTONewCallBack(new OldToNewApplyDialogView.OnApplySubmitListener() {
                @Override
                public void submit(String clueMobile, String resIds, String resDes) {
                    presenter.submitApply(buildClueParams(clueMobile, resIds, resDes));
                }
            });

            DialogUtils.showDialog(TransferCarRecommendDetail.this, applyDialog, false, null);
        }
    }

    @Override
    public void showReasonsError(BaseResponse responseBack) {
        DialogUtils.dismissLoading();
        if (detailResult.isFromFragment()) {
            ValuationHistoryUtils.refresh(this);
        }
        showApplySucceedDialog();
    }

    /**
     * Inflates the success layout and shows it through DialogUtils; its button closes the loading
     * dialog and records an analytics event.
     */
    private void showApplySucceedDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_apply_old_to_new_succeed, null);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog content fills the width and
        // wraps its height.
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        view.findViewById(R.id.btnApplyInsuranceSucceed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DialogUtils.dismissLoading();
                AnalyticsUtils.onEvent(TransferCarRecommendDetail.this, "V511_SellValuation_BuyInsurance_Finish_Button");
            }
        });
        DialogUtils.showDialog(this, view, true, null);
    }

    @Override
    public void hideReasons() {

    }

    /**
     * Decides visibility in three steps: no reputation data hides the score view and the comment
     * entry, a missing or zero score hides them too, and otherwise the score view shows while the
     * comment entry shows only if a URL exists.
     */
    private void bindKoubei(TransferCarRecommendDetailResult result) {
        koubei = result.getKoubei();
        if (EmptyUtils.isEmpty(koubei) || koubei.equals("")) {
            transferDetailuserAppraiseView.setVisibility(View.GONE);
            llCommenrt.setVisibility(View.GONE);
            tvComment.setVisibility(View.GONE);
        } else {
            // A missing score counts as no score. parseFloat throws on a non-numeric score, and that
            // exception is not caught here, because the try block starts below.
            if (EmptyUtils.isEmpty(koubei.getAverageScore()) || Float.parseFloat(koubei.getAverageScore()) == 0.0 || Float.parseFloat(koubei.getAverageScore()) == 0.0) {//无评分时不显示口碑
                transferDetailuserAppraiseView.setVisibility(View.GONE);
                llCommenrt.setVisibility(View.GONE);
                tvComment.setVisibility(View.GONE);
            } else {//显示用户打分
                transferDetailuserAppraiseView.setVisibility(View.VISIBLE);

                if (EmptyUtils.isEmpty(koubei.getKouBeiUrl())) {//没有口碑链接时不显示评论入口
                    llCommenrt.setVisibility(View.GONE);
                    tvComment.setVisibility(View.GONE);
                } else {
                    llCommenrt.setVisibility(View.VISIBLE);
                    tvComment.setVisibility(View.VISIBLE);
                }
            }
            // Binding and list copying run inside this try, so a failure such as a null merits or
            // demerits list is only logged and the rest of the screen still renders.
            try {
                transferDetailuserAppraiseView.bindKoubei(getApplicationContext(), koubei);
                KouBeiBean koubeiBeans = new KouBeiBean();//将对应的数据 赋值给口碑实体类
                koubeiBeans.setRating(koubei.getAverageScore());
                koubeiBeans.setAvgFuel(koubei.getAvgFuel());
                List<String> goodLists = koubei.getMerits();
                List<String> badLists = koubei.getDemerits();
                List<GoodAndBadItem> goodList = new ArrayList<>();
                for (String itemData : goodLists) {
                    GoodAndBadItem goodInfo = new GoodAndBadItem();
                    goodInfo.setName(itemData);
                    goodList.add(goodInfo);
                }
                koubeiBeans.setGoodList(goodList);
                goodList.clear();
                for (String itemData : badLists) {
                    GoodAndBadItem goodInfo = new GoodAndBadItem();
                    goodInfo.setName(itemData);
                    goodList.add(goodInfo);
                }
                koubeiBeans.setBadList(goodList);

            } catch (Exception e) {
                Log.d("koubeiError", e.toString());

            }
        }
    }

    /**
     * Builds the signed lead request from the dialog input, the Intent extras and the valuation
     * result, so valuationResult and detailResult must both be set before submit.
     */
    public Map<String, Object> buildClueParams(String clueMobile, String resIds, String resDes) {

        Map<String, Object> map = new HashMap<>();
        map.put("op", "saveUserClue");
        map.put("sourceType", 3 + "");
        // Callers who are not logged in are sent with uid "0".
        map.put("uid", AppContext.isLoggedIn() ? AppContext.personalInfo.getId() : "0");
        map.put("styleId", valuationResult.getStyleId());
        map.put("modelId", modelId);
        map.put("replaceMakeIds", makeId);
        map.put("cityId", valuationResult.getCityId());
        map.put("cityName", valuationResult.getCityName());
        String regdate = detailResult.getRegDate();
        if (regdate != null) {
            // Turns a date such as "2015年6月" into "2015-6-", and the "01" appended below makes it
            // "2015-6-01".
            regdate = regdate.replace("年", "-").replace("月", "-");
        }
        map.put("regdate", regdate + "01");
        String mileage = detailResult.getMileAge();
        if (mileage != null) {
            // The mileage is multiplied by 10000 and cut to an int, so "1.5" is sent as "15000"; a
            // non-numeric value makes parseFloat throw.
            map.put("mileAge", ((int) (Float.parseFloat(mileage) * 10000)) + "");
        }
        map.put("clueType", 4 + "");
        map.put("mobile", clueMobile);
        map.put("replaceType", 1 + "");
        map.put("resonIds", resIds);// 原因id集合
        map.put("resonDes", resDes);// 原因描述
        map.put("v", "1.0.1");
        // The channel name comes from the Umeng analytics configuration for this app.
        map.put("clueFrom", AnalyticsConfig.getChannel(this));
        // "sign" is added last so the signature covers every other entry in the map.
        map.put("sign", SignUtils.sign(map));
        Log.d("OldToNewParams", map.toString());
        return map;
    }
}
