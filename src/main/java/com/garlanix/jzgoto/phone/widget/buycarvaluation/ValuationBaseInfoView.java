/*
 * LinearLayout that shows a car's photo, name, a summary line, the new-car guide price and a
 * discount range, and asks for a dealer new-car offer when the price area is tapped.
 * setValuationBuyCarBaseInfoData must run before any tap, because it stores the data that
 * getParams reads. A tap on any of five price views creates a ValuationPresenter with this view as
 * its ValuationView and asks it to load the offer. Of this view's ValuationView callbacks, only
 * showNewCarOffer has a body: it starts NewCarOfferActivity with the offer and the stored data.
 */
package com.garlanix.jzgoto.phone.widget.buycarvaluation;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.network.http.DataResponse;
import butterknife.OnClick;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.ToolsStatusVo;
import com.garlanix.jzgoto.phone.model.buycar.BuyCarDetailResult;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.NewBuyCarValuationData;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.NewCarOfferBean;
import com.garlanix.jzgoto.phone.model.replace.TransferCarCycleResult;
import com.garlanix.jzgoto.phone.model.valuation.ValuationBuyCarSourceResult;
import com.garlanix.jzgoto.phone.model.valuation.ValuationDetails;
import com.garlanix.jzgoto.phone.model.valuation.ValuationSellCarResult;
import com.garlanix.jzgoto.phone.presenter.valuation2.ValuationPresenter;
import com.garlanix.jzgoto.phone.ui.activity.newbuycarvaluation.NewCarOfferActivity;
import com.garlanix.jzgoto.phone.utils.ClickUtils2;
import com.garlanix.jzgoto.phone.utils.AnalyticsUtils;
import com.garlanix.jzgoto.phone.utils.ImageLoaderHelper;
import com.garlanix.jzgoto.phone.utils.EmptyUtils;
import com.garlanix.jzgoto.phone.utils.SignUtils;
import com.garlanix.jzgoto.phone.view.ValuationView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ValuationBaseInfoView extends LinearLayout implements View.OnClickListener, ValuationView {

    private ImageView carImageView;
    private TextView carInfoText;
    private TextView carNameText;
    private TextView discountLowPriceText;
    private TextView discountUpPriceText;
    private TextView guidePriceText;    //新车指导价
    private TextView tvNewCar;
    private View priceCard;
    private LinearLayout llPrice;
    /**
     * Null until setValuationBuyCarBaseInfoData runs. getParams and showNewCarOffer both read it.
     */
    private NewBuyCarValuationData valuationData;
    /**
     * Replaced by a new presenter on every tap that is accepted.
     */
    private ValuationPresenter dealerInfoRequest;

    public ValuationBaseInfoView(Context context) {
        super(context);
        initView();
    }

    public ValuationBaseInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // The layout is inflated with a null parent, so its root's layout params are ignored. It
        // is then added as a child of this view.
        View carInfoView = LayoutInflater.from(getContext()).inflate(R.layout.view_valuation_sell_carinfo_layout, null);
        carImageView = (ImageView) carInfoView.findViewById(R.id.valuation_sell_carInfo_imageView);
        priceCard = carInfoView.findViewById(R.id.cv_price);
        // These listeners send taps to onClick. Any later setOnClickListener on the same views,
        // such as the ViewBinding's, replaces them.
        priceCard.setOnClickListener(this);
        tvNewCar = carInfoView.findViewById(R.id.tv_new_car);
        tvNewCar.setOnClickListener(this);
        llPrice = carInfoView.findViewById(R.id.ll_price);
        llPrice.setOnClickListener(this);
        guidePriceText = carInfoView.findViewById(R.id.tv_new_car_guide_price);
        discountLowPriceText = carInfoView.findViewById(R.id.tv_new_car_discount_low_price);
        discountLowPriceText.setOnClickListener(this);
        discountUpPriceText = carInfoView.findViewById(R.id.tv_new_car_discount_up_price);
        discountUpPriceText.setOnClickListener(this);
        carInfoText = (TextView) carInfoView.findViewById(R.id.valuation_sell_carInfo);
        carNameText = (TextView) carInfoView.findViewById(R.id.valuation_sell_carInfo_name);
        addView(carInfoView);
    }

    private Map<String, String> getParams() {
        // The same four entries are built twice. The Object-keyed map is passed to SignUtils.sign,
        // and the String map, with that result added under "sign", is returned. Keep keys,
        // including the capital in CityId, identical in both maps. valuationData must already be
        // set, or these getters throw NullPointerException.
        Map<String, Object> map = new HashMap<>();
        map.put("op", "dealerInfo");
        map.put("msrp", valuationData.getNowMsrp());
        map.put("styleid", valuationData.getStyleId());
        map.put("CityId", valuationData.getCityId());

        Map<String, String> params = new HashMap<>();
        params.put("op", "dealerInfo");
        params.put("msrp", valuationData.getNowMsrp());
        params.put("styleid", valuationData.getStyleId());
        params.put("CityId", valuationData.getCityId());
        params.put("sign", SignUtils.sign(map));
        return params;
    }

    /**
     * This and the other empty ValuationView callbacks ignore loading state, errors and every
     * other result, so a failed offer request shows nothing here.
     */
    public void showProgress() {

    }

    @Override
    public void showNewBuyCarValuation(NewBuyCarValuationData buyCarValuationResult) {

    }

    @Override
    public void showNewCarOffer(NewCarOfferBean newCarOfferBean) {
        // The offer is put under "newCarOfferBean" and the stored valuation data under
        // "valuationBuyresult". The activity is started from this view's own context.
        Intent intent = new Intent(getContext(), NewCarOfferActivity.class);
        intent.putExtra("newCarOfferBean", newCarOfferBean);
        intent.putExtra("valuationBuyresult", valuationData);
        getContext().startActivity(intent);
    }

    @Override
    public void showBuyCarSource(ValuationBuyCarSourceResult buyCarSourceResult) {

    }

    @Override
    public void showValuationDetails(ValuationDetails valuationDetails) {

    }

    @Override
    public void showSellCarResult(ValuationSellCarResult sellCarResult) {

    }

    @Override
    public void showTransferCarCycle(DataResponse<TransferCarCycleResult> response) {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showBuyCarDetail(BuyCarDetailResult buyCarDetailResult) {

    }

    public void showMessage(String message) {

    }

    @Override
    public void showToolsStatus(List<ToolsStatusVo> data) {

    }

    @Override
    public void hideProgress() {

    }

    @OnClick({R.id.tv_new_car, R.id.tv_new_car_discount_low_price, R.id.tv_new_car_discount_up_price, R.id.ll_price, R.id.cv_price})
    public void onViewClicked(View view) {
        // All five ids share one branch. If ClickUtils2.isFastClick reports a fast repeat, the tap
        // is dropped. Otherwise a fresh presenter is created, the signed offer request is sent,
        // and an analytics event is logged.
        switch (view.getId()) {
            case R.id.tv_new_car:
            case R.id.tv_new_car_discount_low_price:
            case R.id.tv_new_car_discount_up_price:
            case R.id.ll_price:
            case R.id.cv_price:
                if (ClickUtils2.isFastClick()) {
                    return;
                }
                // A new presenter is made on each accepted tap, and the previous one is simply
                // dropped from the field.
                dealerInfoRequest = new ValuationPresenter(this);
                dealerInfoRequest.loadNewCarOffer(getParams());
                AnalyticsUtils.onEvent(getContext(), "V511_BuyCar_PreferentialPrice_Click");
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Same logic as onViewClicked. This is the path for the listeners set in initView.
        switch (view.getId()) {
            case R.id.tv_new_car:
            case R.id.tv_new_car_discount_low_price:
            case R.id.tv_new_car_discount_up_price:
            case R.id.ll_price:
            case R.id.cv_price:
                if (ClickUtils2.isFastClick()) {
                    return;
                }
                dealerInfoRequest = new ValuationPresenter(this);
                dealerInfoRequest.loadNewCarOffer(getParams());
                AnalyticsUtils.onEvent(getContext(), "V511_BuyCar_PreferentialPrice_Click");
                break;
        }
    }

    public void setNewCarPriceVisible(boolean showNewCarPrice) {
        // This only toggles the card. setValuationBuyCarBaseInfoData can hide it again when the
        // discount prices are empty or both "0".
        priceCard.setVisibility(showNewCarPrice ? VISIBLE : GONE);
    }

    public void setValuationBuyCarBaseInfoData(NewBuyCarValuationData buyCarValuationResult) {
        // Stored first so that later taps build their request from this data.
        this.valuationData = buyCarValuationResult;
        buyCarValuationResult.getCityId();
        buyCarValuationResult.getCityName();
        buyCarValuationResult.getCurrentModelLevelId();
        buyCarValuationResult.getCurrentModelLevelName();
        ImageLoaderHelper.getInstance().display(carImageView, buyCarValuationResult.getImgUrl());

        carNameText.setText(buyCarValuationResult.getFullName());
        // The summary starts with the registration date, and each non-empty extra is appended
        // after " | ". For example, date D, mileage "3.5", city "X" and an empty HBBZ give "D |
        // 3.5万公里 | X", with mileage in units of ten thousand km.
        String regDate = buyCarValuationResult.getRegDate();
        if (!EmptyUtils.isEmpty(buyCarValuationResult.getMileage())) {
            regDate = regDate + " | " + buyCarValuationResult.getMileage() + "万公里";
        }
        if (!EmptyUtils.isEmpty(buyCarValuationResult.getCityName())) {
            regDate = regDate + " | " + buyCarValuationResult.getCityName();
        }
        if (!EmptyUtils.isEmpty(buyCarValuationResult.getHBBZ())) {
            regDate = regDate + " | " + buyCarValuationResult.getHBBZ();
        }
        carInfoText.setText(regDate);
        // String concatenation turns a null msrp into the text "null".
        guidePriceText.setText("新车指导价:" + buyCarValuationResult.getNowMsrp() + "万");
        buyCarValuationResult.getCarDiscountLowPrice();
        buyCarValuationResult.getCarDiscountUpPrice();
        // Discount prices are compared as strings, in order. If either is null or empty, the whole
        // card is hidden. Low "0" with up "2" shows only "2万". Low "2" with up "0" shows only "2万"
        // in the low view. Both "0" hides the card. A value such as "0.0" does not equal "0" and
        // falls to the later branches. No branch sets a view back to VISIBLE.
        if (TextUtils.isEmpty(buyCarValuationResult.getCarDiscountLowPrice()) || TextUtils.isEmpty(buyCarValuationResult.getCarDiscountUpPrice())) {
            priceCard.setVisibility(GONE);
        } else if ("0".equals(buyCarValuationResult.getCarDiscountLowPrice()) && !"0".equals(buyCarValuationResult.getCarDiscountUpPrice())) {
            discountLowPriceText.setVisibility(GONE);
            discountUpPriceText.setText(buyCarValuationResult.getCarDiscountUpPrice() + "万");
        } else if (!"0".equals(buyCarValuationResult.getCarDiscountLowPrice()) && "0".equals(buyCarValuationResult.getCarDiscountUpPrice())) {
            discountLowPriceText.setText(buyCarValuationResult.getCarDiscountLowPrice() + "万");
            discountUpPriceText.setVisibility(GONE);
        } else if ("0".equals(buyCarValuationResult.getCarDiscountLowPrice()) && "0".equals(buyCarValuationResult.getCarDiscountUpPrice())) {
            priceCard.setVisibility(GONE);
        } else if ("0".equals(buyCarValuationResult.getCarDiscountLowPrice()) || "0".equals(buyCarValuationResult.getCarDiscountUpPrice())) {
        } else if (buyCarValuationResult.getCarDiscountLowPrice().equals(buyCarValuationResult.getCarDiscountUpPrice())) {
            // Equal values show one price, for example "1.5" and "1.5" give "1.5万", and the upper
            // view is hidden.
            discountLowPriceText.setText(buyCarValuationResult.getCarDiscountLowPrice() + "万");
            discountUpPriceText.setVisibility(GONE);
        } else {
            // Different values form a range split over two views: "1" and "3" show "1" and "-3万",
            // so the unit appears only after the upper bound.
            discountLowPriceText.setText(buyCarValuationResult.getCarDiscountLowPrice());
            discountUpPriceText.setText("-" + buyCarValuationResult.getCarDiscountUpPrice() + "万");
        }
    }
}
