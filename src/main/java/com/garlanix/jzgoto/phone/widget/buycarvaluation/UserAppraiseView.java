/*
 * Renders a user-review block for a car: an overall rating and score, a fuel figure, horizontal
 * lists of good and bad points, and a flow layout of per-aspect labels. Two bind methods serve two
 * data models. bindKouBeiBean takes name/value aspect items, while bindKoubei copies fixed aspect
 * fields into this view and builds one label for each non-empty field. Both hide the whole view
 * when the rating is missing or zero, and both swallow any exception in an empty catch;
 * setGonePadding toggles a spacer independently of binding.
 */
package com.garlanix.jzgoto.phone.widget.buycarvaluation;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garlanix.jzgoto.phone.utils.EmptyUtils;
import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.buycarvaluation.GoodAndBadItem;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.KBitemBean;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.KouBeiBean;
import com.garlanix.jzgoto.phone.model.replace.Koubei;
import com.garlanix.jzgoto.phone.ui.carfriend.adapter.AppraiseAdapter;
import com.garlanix.jzgoto.phone.utils.ScreenUtils;
import com.garlanix.jzgoto.phone.widget.TagFlowLayout;

import java.util.List;

public class UserAppraiseView extends LinearLayout {

    /**
     * The spacer that setGonePadding toggles, assigned in initViews from tv_padding.
     */
    private TextView paddingView;
    @BindView(R.id.appraiseBadRecyclerView)
    RecyclerView appraiseBadRecyclerView;
    @BindView(R.id.appraiseGoodRecyclerView)
    RecyclerView appraiseGoodRecyclerView;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.tvScore)
    TextView tvScore;
    @BindView(R.id.tvOilConsumption)
    TextView tvOilConsumption;
    @BindView(R.id.componentScoreFlowLayout)
    TagFlowLayout componentScoreFlowLayout;
    @BindView(R.id.tv_padding)
    TextView tvPadding;
    @BindView(R.id.ll_future_trend_valuation)
    LinearLayout llFutureTrendValuation;
    private RecyclerView goodRecyclerView;
    /**
     * 空间
     */
    private String space;

    /**
     * 动力
     */
    private String power;

    /**
     * 操控
     */
    private String control;

    /**
     * 舒适度
     */
    private String comfortDegree;

    /**
     * 性价比
     */
    private String performanceCost;

    /**
     * 外观
     */
    private String appearance;

    /**
     * 耗油
     */
    private String fuelConsumption;
    /**
     * Held as Object, so its label is built from the string form of whatever the model returns.
     */
    private Object configure;
    /**
     * Reused for each label in bindKoubei; only the last label created stays referenced.
     */
    private TextView tempLabel;

    /**
     * 内饰
     */
    private String interior;

    public UserAppraiseView(Context context) {
        super(context);
        initViews(context);
    }

    public UserAppraiseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public UserAppraiseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


    /**
     * Looks each child up by id in the inflated layout and assigns the fields directly, so they
     * are ready before any bind call.
     */
    private void initViews(Context context) {
        View root =  LayoutInflater.from(context).inflate(R.layout.view_user_appraise, null);
        WebView webView = root.findViewById(R.id.wv_detail);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height fitted to the
        // content.
        root.setLayoutParams(new LinearLayoutCompat.LayoutParams(-1, -2));
        // goodRecyclerView, not appraiseGoodRecyclerView, is the field both bind methods fill with
        // good points.
        goodRecyclerView = root.findViewById(R.id.appraiseGoodRecyclerView);
        // Both lists are made non-focusable so they don't take focus when laid out inside this
        // view.
        goodRecyclerView.setFocusable(false);
        appraiseBadRecyclerView = root.findViewById(R.id.appraiseBadRecyclerView);
        appraiseBadRecyclerView.setFocusable(false);

        ratingBar = root.findViewById(R.id.ratingBar);
        tvScore = root.findViewById(R.id.tvScore);
        tvOilConsumption = root.findViewById(R.id.tvOilConsumption);
        componentScoreFlowLayout = root.findViewById(R.id.componentScoreFlowLayout);
        paddingView = root.findViewById(R.id.tv_padding);
        addView(root);
    }

    /**
     * 判断所有分数是否都为0
     */
    private boolean allScoresZero(List<KBitemBean> kBitem) {
        // Starts false, so an empty list returns false; the loop stops at the first value other
        // than "0" or "0.00". Example: ["0", "0.00"] returns true, ["0", "4.5"] returns false, and
        // "0.0" counts as non-zero.
        boolean isNoScoreTrue = false;
        for (KBitemBean bean : kBitem) {
            String score = bean.getValue();
            if ("0.00".equals(score) || "0".equals(score)) {
                isNoScoreTrue = true;
            } else {
                isNoScoreTrue = false;
                break;
            }
        }
        return isNoScoreTrue;
    }

    /**
     * carId is not read here.
     */
    public void bindKouBeiBean(Context context, KouBeiBean koubeiBean, String carId) {
        try {
            // Only null, "0" or "0.00" hide the view; a rating that Float.parseFloat rejects
            // throws, lands in the catch and leaves the later views unchanged. Example: "4.35"
            // sets the stars to 4.35 and the text to "4.35分".
            if (koubeiBean.getRating() == null || "0".equals(koubeiBean.getRating()) || "0.00".equals(koubeiBean.getRating())) {
                setVisibility(View.GONE);
                return;
            }
            ratingBar.setVisibility(View.VISIBLE);
            ratingBar.setRating(Float.parseFloat(koubeiBean.getRating()));
            tvScore.setText(koubeiBean.getRating() + "分");
            tvOilConsumption.setText("油耗：" + koubeiBean.getAvgFuel());
            List<KBitemBean> kBitem = koubeiBean.getKBitem();
            List<GoodAndBadItem> goodList = koubeiBean.getGoodList();
            List<GoodAndBadItem> badList = koubeiBean.getBadList();

            // Type 0 is passed for good points and 1 for bad points to the same adapter; a null or
            // empty list leaves that list's previous adapter in place.
            if (goodList != null && goodList.size() > 0) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                AppraiseAdapter appraiseAdapter = new AppraiseAdapter(context, goodList, 0);
                goodRecyclerView.setLayoutManager(layoutManager);
                goodRecyclerView.setAdapter(appraiseAdapter);
            }
            if (badList != null && badList.size() > 0) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                AppraiseAdapter appraiseAdapter = new AppraiseAdapter(context, badList, 1);
                appraiseBadRecyclerView.setLayoutManager(layoutManager);
                appraiseBadRecyclerView.setAdapter(appraiseAdapter);
            }

            // With no aspect items, the flow layout keeps its earlier visibility and children;
            // when all scores are zero it is hidden, so it is drawn only for a list with at least
            // one non-zero value.
            if (kBitem == null || kBitem.size() <= 0) {
                return;
            }else {
                if (allScoresZero(kBitem)) {
                    componentScoreFlowLayout.setVisibility(View.GONE);
                    return;
                }
                componentScoreFlowLayout.setVisibility(View.VISIBLE);
            }

            // One params object is passed for every label: 0 dp left, 10 dp right, and 5 dp top
            // and bottom.
            ViewGroup.MarginLayoutParams mp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mp.leftMargin = ScreenUtils.dp2px(getContext(), 0);
            mp.rightMargin = ScreenUtils.dp2px(getContext(), 10);
            mp.topMargin = ScreenUtils.dp2px(getContext(), 5);
            mp.bottomMargin = ScreenUtils.dp2px(getContext(), 5);

            // Cleared first so a rebind doesn't add labels after those from an earlier call.
            componentScoreFlowLayout.removeAllViews();
            for (int i = 0; i < kBitem.size(); i++) {
                TextView text = new TextView(getContext());
                // Each label shows the name and a colon in grey, followed by the value in dark
                // text; e.g. name "动力" and value "4.5" read 动力:4.5.
                text.setText(Html.fromHtml("<font color='#666666' font-size:12px>" + kBitem.get(i).getName() + ":</font>" +
                        "<font color='#222222' font-size:12px>" + kBitem.get(i).getValue() + "</font>"));
                componentScoreFlowLayout.addView(text, mp);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Applies the same rating checks as bindKouBeiBean, but to the average score; merits and
     * demerits are plain strings passed to the four-argument AppraiseAdapter constructor.
     */
    public void bindKoubei(Context context, Koubei koubeiBean) {
        try {
            if (koubeiBean.getAverageScore() == null || "0".equals(koubeiBean.getAverageScore()) || "0.00".equals(koubeiBean.getAverageScore())) {
                setVisibility(View.GONE);
                return;
            }
            ratingBar.setVisibility(View.VISIBLE);
            ratingBar.setRating(Float.parseFloat(koubeiBean.getAverageScore()));
            tvScore.setText(koubeiBean.getAverageScore() + "分");
            tvOilConsumption.setText("油耗：" + koubeiBean.getAvgFuel());
            List<String> goodList = koubeiBean.getMerits();
            List<String> badList = koubeiBean.getDemerits();

            if (goodList != null && goodList.size() > 0) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                AppraiseAdapter appraiseAdapter = new AppraiseAdapter(context, goodList, 0, null);
                goodRecyclerView.setLayoutManager(layoutManager);
                goodRecyclerView.setAdapter(appraiseAdapter);
            }
            if (badList != null && badList.size() > 0) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                AppraiseAdapter appraiseAdapter = new AppraiseAdapter(context, badList, 1, null);
                appraiseBadRecyclerView.setLayoutManager(layoutManager);
                appraiseBadRecyclerView.setAdapter(appraiseAdapter);
            }
            /**
             * 空间
             */
            this.space = koubeiBean.getSpace();

            /**
             * 动力
             */
            this.power = koubeiBean.getPower();

            /**
             * 操控
             */
            this.control = koubeiBean.getControl();

            /**
             * 舒适度
             */
            this.comfortDegree = koubeiBean.getComfortDegree();

            /**
             * 性价比
             */
            this.performanceCost = koubeiBean.getPerformanceCost();

            /**
             * 外观
             */
            this.appearance = koubeiBean.getAppearance();

            /**
             * 耗油
             */
            this.fuelConsumption = koubeiBean.getOysterSauce();

            // The fuel value is read from getOysterSauce.
            this.fuelConsumption = koubeiBean.getOysterSauce();
            this.configure = koubeiBean.getConfigure();

            /**
             * 内饰
             */
            this.interior = koubeiBean.getInterior();

            ViewGroup.MarginLayoutParams mp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mp.leftMargin = ScreenUtils.dp2px(getContext(), 0);
            mp.rightMargin = ScreenUtils.dp2px(getContext(), 10);
            mp.topMargin = ScreenUtils.dp2px(getContext(), 5);
            mp.bottomMargin = ScreenUtils.dp2px(getContext(), 5);

            // The layout is cleared and hidden first; labels below are added in a fixed order
            // (space, configure, power, control, comfort, cost, appearance, interior, fuel), each
            // only when its value is non-empty.
            componentScoreFlowLayout.removeAllViews();
            componentScoreFlowLayout.setVisibility(View.GONE);
            if (!EmptyUtils.isEmpty(space)) {
                tempLabel = new TextView(getContext());
                tempLabel.setText(Html.fromHtml("<font color='#666666' font-size:12px>空间::</font>" +
                        "<font color='#222222' font-size:12px>" + space + "</font>"));
                componentScoreFlowLayout.addView(tempLabel, mp);
            }

            // EmptyUtils.isEmpty receives the Object here, and the label shows the value's string
            // form.
            if (!EmptyUtils.isEmpty(configure)) {
                tempLabel = new TextView(getContext());
                tempLabel.setText(Html.fromHtml("<font color='#666666' font-size:12px>配置:</font>" +
                        "<font color='#222222' font-size:12px>" + configure + "</font>"));
                componentScoreFlowLayout.addView(tempLabel, mp);
            }

            if (!EmptyUtils.isEmpty(power)) {
                tempLabel = new TextView(getContext());
                tempLabel.setText(Html.fromHtml("<font color='#666666' font-size:12px>动力:</font>" +
                        "<font color='#222222' font-size:12px>" + power + "</font>"));
                componentScoreFlowLayout.addView(tempLabel, mp);
            }

            if (!EmptyUtils.isEmpty(control)) {
                tempLabel = new TextView(getContext());
                tempLabel.setText(Html.fromHtml("<font color='#666666' font-size:12px>操控:</font>" +
                        "<font color='#222222' font-size:12px>" + control + "</font>"));
                componentScoreFlowLayout.addView(tempLabel, mp);
            }

            if (!EmptyUtils.isEmpty(comfortDegree)) {
                tempLabel = new TextView(getContext());
                tempLabel.setText(Html.fromHtml("<font color='#666666' font-size:12px>舒适度:</font>" +
                        "<font color='#222222' font-size:12px>" + comfortDegree + "</font>"));
                componentScoreFlowLayout.addView(tempLabel, mp);
            }

            if (!EmptyUtils.isEmpty(performanceCost)) {
                tempLabel = new TextView(getContext());
                tempLabel.setText(Html.fromHtml("<font color='#666666' font-size:12px>性价比:</font>" +
                        "<font color='#222222' font-size:12px>" + performanceCost + "</font>"));
                componentScoreFlowLayout.addView(tempLabel, mp);
            }
            if (!EmptyUtils.isEmpty(appearance)) {
                tempLabel = new TextView(getContext());
                tempLabel.setText(Html.fromHtml("<font color='#666666' font-size:12px>外观:</font>" +
                        "<font color='#222222' font-size:12px>" + appearance + "</font>"));
                componentScoreFlowLayout.addView(tempLabel, mp);
            }
            if (!EmptyUtils.isEmpty(interior)) {
                tempLabel = new TextView(getContext());
                tempLabel.setText(Html.fromHtml("<font color='#666666' font-size:12px>内饰:</font>" +
                        "<font color='#222222' font-size:12px>" + interior + "</font>"));
                componentScoreFlowLayout.addView(tempLabel, mp);
            }
            // The else hides the layout when there is no fuel value, but the line after this block
            // sets the final visibility either way.
            if (!EmptyUtils.isEmpty(fuelConsumption)) {
                tempLabel = new TextView(getContext());
                tempLabel.setText(Html.fromHtml("<font color='#666666' font-size:12px>耗油:</font>" +
                        "<font color='#222222' font-size:12px>" + fuelConsumption + "</font>"));
                componentScoreFlowLayout.addView(tempLabel, mp);
            } else {
                componentScoreFlowLayout.setVisibility(GONE);
            }
            // Visible exactly when at least one label was added; e.g. only power and interior set
            // gives two labels and a visible layout, while none set leaves it hidden.
            componentScoreFlowLayout.setVisibility(componentScoreFlowLayout.getChildCount() > 0 ? VISIBLE : GONE);
        } catch (Exception e) {

        }
    }

    /**
     * true hides the spacer text view and false shows it; this doesn't depend on any bind call.
     */
    public void setGonePadding(boolean isGone) {
          this.paddingView.setVisibility(isGone ? GONE : VISIBLE);
    }
}
