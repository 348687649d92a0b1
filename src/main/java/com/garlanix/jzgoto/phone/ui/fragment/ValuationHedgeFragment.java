package com.garlanix.jzgoto.phone.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.adapter.HedgeRatioAdapter;
import com.garlanix.jzgoto.phone.base.BaseMvpFragment;
import com.garlanix.jzgoto.phone.model.HedgeRatioRank;
import com.garlanix.jzgoto.phone.presenter.valuation2.HedgeRatioPresenter;
import com.garlanix.jzgoto.phone.utils.SignUtils;
import com.garlanix.jzgoto.phone.view.HedgeRatioView;
import com.garlanix.jzgoto.phone.widget.CustomScrollView;
import com.garlanix.jzgoto.phone.widget.MyListView;
import com.garlanix.jzgoto.phone.widget.PullToRefreshView;
import com.garlanix.jzgoto.phone.widget.error.NetErrorView;

import java.util.HashMap;
import java.util.Map;

/**
 * The hedge ratio ranking of ValuationHedgeActivity: the models of one car type in one city,
 * ordered by how much of their price they keep. The car type is chosen from the type panel, and
 * the ranking can be ordered by price or by manufacturer instead.
 */
public class ValuationHedgeFragment extends BaseMvpFragment<HedgeRatioView, HedgeRatioPresenter>
        implements HedgeRatioView, View.OnClickListener {
    ImageView ivJC;
    ImageView ivSUV;
    ImageView ivMPV;
    ImageView ivPC;
    ImageView ivp;
    ImageView ivM;
    ImageView ivBack;
    TextView tvTitle;
    TextView tvSelectCarModel;
    RelativeLayout rlSelectCarModel;
    TextView tvEnquiryValuePreservation;
    CheckBox cbALL;
    CheckBox cbjc;
    RelativeLayout rljc;
    CheckBox cbSUV;
    RelativeLayout rlSUV;
    CheckBox cbXNY;
    CheckBox cbMPV;
    RelativeLayout rlMPV;
    CheckBox cbPAO;
    RelativeLayout rlPAO;
    CheckBox cbPrice;
    CheckBox cbManufacturer;
    MyListView mListContent;
    NetErrorView mNetErrorView;
    View vwbg;
    GridView gridView;
    TextView tvALLCarType;
    LinearLayout llCarTypeSel;
    PullToRefreshView mPullToRefreshView;
    CustomScrollView scrollView;

    private HedgeRatioAdapter adapter;
    /**
     * Empty ranks every type. "1" to "5" stand for the type boxes, as mapped in checkBoxOf and
     * segmentOf.
     */
    private String segment = "";
    private String cityId = "";
    private String cityName = "";
    private String makeId = "";
    private String modelId = "";
    /**
     * Empty keeps the server's order; otherwise it is "price" or "manufacturer".
     */
    private String orderBy = "";

    /** The car type (model level id) to rank; empty ranks every type. */
    public void setSegment(String segment) {
        // Null becomes empty because checkBoxOf switches on this string, and a switch on null
        // throws. It takes effect only if set before initViews or before the next load.
        this.segment = segment == null ? "" : segment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_valuation_hedge;
    }

    @Override
    protected HedgeRatioPresenter createPresenter() {
        return new HedgeRatioPresenter(this);
    }

    @Override
    protected void initViews() {
        Intent intent = getActivity().getIntent();
        // Missing extras become empty, so no request parameter is ever null.
        cityId = valueOf(intent.getStringExtra("get_hedge_cityId"));
        cityName = valueOf(intent.getStringExtra("get_hedge_cityName"));
        makeId = valueOf(intent.getStringExtra("GET_HEDGE_MAKE_ID"));
        modelId = valueOf(intent.getStringExtra("GET_HEDGE_MODEL_ID"));
        tvTitle.setText(cityName + "保值率排行");
        adapter = new HedgeRatioAdapter(getActivity());
        mListContent.setAdapter(adapter);
        ivBack.setOnClickListener(this);
        rlSelectCarModel.setOnClickListener(this);
        vwbg.setOnClickListener(this);
        // Type boxes and order boxes share onClick, which tells them apart by identity.
        for (CheckBox box : new CheckBox[]{cbALL, cbjc, cbSUV, cbXNY, cbMPV, cbPAO, cbPrice, cbManufacturer}) {
            box.setOnClickListener(this);
        }
        // Retry and pull-to-refresh reload with the current type, order and city.
        mNetErrorView.setmReLoadDataCallBack(this::loadRank);
        mPullToRefreshView.setOnHeaderRefreshListener(view -> loadRank());
        showSegment(checkBoxOf(segment));
        loadRank();
    }

    private static String valueOf(String extra) {
        return extra == null ? "" : extra;
    }

    private CheckBox checkBoxOf(String segment) {
        // Must stay the inverse of segmentOf, or the checked box and the requested type drift
        // apart.
        switch (segment) {
            case "1":
                return cbjc;
            case "2":
                return cbSUV;
            case "3":
                return cbMPV;
            case "4":
                return cbPAO;
            case "5":
                return cbXNY;
            default:
                return cbALL;
        }
    }

    /**
     * Any other box, that is cbALL, maps to empty, meaning all types.
     */
    private String segmentOf(View box) {
        if (box == cbjc) {
            return "1";
        } else if (box == cbSUV) {
            return "2";
        } else if (box == cbMPV) {
            return "3";
        } else if (box == cbPAO) {
            return "4";
        } else if (box == cbXNY) {
            return "5";
        }
        return "";
    }

    /** Checks the chosen car type alone and shows its name as the current choice. */
    private void showSegment(CheckBox chosen) {
        // The order boxes are left alone, so type and order are chosen independently. Re-checking
        // here also undoes the CheckBox's own toggle when the chosen box is tapped again.
        for (CheckBox box : new CheckBox[]{cbALL, cbjc, cbSUV, cbXNY, cbMPV, cbPAO}) {
            box.setChecked(box == chosen);
        }
        tvSelectCarModel.setText(chosen.getText());
        tvALLCarType.setText(chosen.getText());
    }

    private void showTypePanel(boolean show) {
        llCarTypeSel.setVisibility(show ? View.VISIBLE : View.GONE);
        vwbg.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * The sign is computed over every parameter put before it. A parameter added after the sign
     * line goes unsigned.
     */
    private void loadRank() {
        Map<String, Object> params = new HashMap<>();
        params.put("cityId", cityId);
        params.put("modelLevelId", segment);
        params.put("makeId", makeId);
        params.put("modelId", modelId);
        params.put("orderBy", orderBy);
        params.put("sign", SignUtils.sign(params));
        presenter.loadHedgeRatioRank(params);
    }

    @Override
    public void onClick(View v) {
        if (v == ivBack) {
            getActivity().finish();
        } else if (v == rlSelectCarModel) {
            showTypePanel(llCarTypeSel.getVisibility() != View.VISIBLE);
        } else if (v == vwbg) {
            showTypePanel(false);
        } else if (v == cbPrice || v == cbManufacturer) {
            // Price and manufacturer exclude each other. The CheckBox has already toggled before
            // onClick, so tapping the checked one unchecks it and orderBy falls back to empty.
            CheckBox other = v == cbPrice ? cbManufacturer : cbPrice;
            other.setChecked(false);
            orderBy = ((CheckBox) v).isChecked() ? (v == cbPrice ? "price" : "manufacturer") : "";
            loadRank();
        } else {
            segment = segmentOf(v);
            showSegment((CheckBox) v);
            // Close the panel before reloading so the list is visible for the result.
            showTypePanel(false);
            loadRank();
        }
    }

    @Override
    public void showRank(HedgeRatioRank rank) {
        // Hide any earlier error first. An empty list then brings the view back as a no-data
        // notice.
        mNetErrorView.setVisibility(View.GONE);
        mListContent.setVisibility(View.VISIBLE);
        adapter.setRankList(rank.getData().getList());
        if (rank.getData().getList().isEmpty()) {
            mNetErrorView.setVisibility(View.VISIBLE);
            mNetErrorView.showEmptyView(NetErrorView.EmptyViewType.NoData, null);
        }
    }

    @Override
    public void hideRank() {
        // Only the list is hidden; retry reloads with the current filters.
        mListContent.setVisibility(View.GONE);
        mNetErrorView.showEmptyView(NetErrorView.EmptyViewType.NetError, null);
    }
}
