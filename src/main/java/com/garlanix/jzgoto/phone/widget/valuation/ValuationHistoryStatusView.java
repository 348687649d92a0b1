/*
 * Shows the home-screen card for the most recent valuation state, in one of three render modes
 * picked by showType. On construction the layout is inflated, the click targets are wired, and a
 * cached ValuationHistoryStatusModel is restored through ValuationHistoryUtils. If a cached model
 * exists, the card is drawn from it. setValuationHistoryItem and setValuationBuyCarSourceData
 * write into the shared statusModel and persist it, but they do not redraw the card.
 * setValuationHistoryStatusModel swaps in a new model and redraws. Taps either switch a
 * HomeMVPActivity tab, open a list built from the model's sell-car result, or call the
 * OnCloseListener given to setmCallBack.
 */
package com.garlanix.jzgoto.phone.widget.valuation;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.replace.TransferCarListParam;
import com.garlanix.jzgoto.phone.model.valuation.CacheValuationHistoryItem;
import com.garlanix.jzgoto.phone.model.valuation.ValuationBuyCarSourceResult;
import com.garlanix.jzgoto.phone.model.valuation.ValuationHistoryStatusModel;
import com.garlanix.jzgoto.phone.ui.activity.HomeMVPActivity;
import com.garlanix.jzgoto.phone.utils.ActivityNavigator;
import com.garlanix.jzgoto.phone.utils.ClickUtils;
import com.garlanix.jzgoto.phone.utils.ValuationHistoryUtils;
import com.garlanix.pricechange.phone.CarChooseStyle;

/**
 * Description:  首页估值提醒View
 */
public class ValuationHistoryStatusView extends LinearLayout {

    /**
     * The text fields are written by updateViews. The title and bottom-left texts also act as
     * click targets whose clickability depends on the mode.
     */
    private TextView titleText;
    private TextView centerLeftText;
    private TextView centerRightText;
    private TextView bottomLeftText;
    private TextView bottomRightText;
    private ImageView closeIcon;

    /**
     * This one model is read by updateViews and the click handler and written by the setters.
     * setValuationHistoryStatusModel replaces it as a whole, while the other setters change it in
     * place.
     */
    private ValuationHistoryStatusModel statusModel;
    /**
     * Any value outside 0 to 2 makes updateViews return without touching the views.
     */
    private int showType = 0;       //0 估值过,1 估值待交易,2 交易流程中

    public ValuationHistoryStatusView(Context context) {
        super(context);
        initViews();
    }

    public ValuationHistoryStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ValuationHistoryStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * All findViewById calls must come before getStatusCache, because a cached model triggers
     * updateViews, which writes to these fields.
     */
    private void initViews() {
        // Inflating with a null root drops the root's XML layout attributes, which is why layout
        // params are set explicitly further down.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_valuation_history_status, null);
        titleText = (TextView) contentView.findViewById(R.id.history_status_title);
        centerLeftText = (TextView) contentView.findViewById(R.id.history_status_center_left);
        centerRightText = (TextView) contentView.findViewById(R.id.history_status_center_right);
        bottomLeftText = (TextView) contentView.findViewById(R.id.history_status_bottom_left);
        bottomRightText = (TextView) contentView.findViewById(R.id.history_status_bottom_right);
        closeIcon = (ImageView) contentView.findViewById(R.id.history_status_close);
        RelativeLayout bottomLayout = (RelativeLayout) contentView.findViewById(R.id.history_status_buy_bottom_layout);

        bottomLeftText.setOnClickListener(clickListener);
        bottomRightText.setOnClickListener(clickListener);
        closeIcon.setOnClickListener(clickListener);
        titleText.setOnClickListener(clickListener);
        contentView.setOnClickListener(clickListener);

        // This runs after the listeners are attached, so a card restored from cache is already
        // clickable on its first render.
        getStatusCache();

        // The width is MATCH_PARENT and the height is WRAP_CONTENT. The same params object is
        // applied to this view and to the inflated child.
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(contentParams);
        contentView.setLayoutParams(contentParams);
        addView(contentView);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // When ClickUtils.canClick() is false, the tap is dropped and no navigation or close
            // happens.
            if (!ClickUtils.canClick()) {
                return;
            }
            switch (v.getId()) {
                case R.id.history_status_close:
                    // closeListener is only assigned through setmCallBack, so it must be set
                    // before the close icon can be tapped.
                    closeListener.onClose();
                    break;

                case R.id.history_status_title:
                case R.id.history_status_bottom_left:
                    // getContext() is cast to HomeMVPActivity on every branch, so this view must
                    // be hosted in that activity.
                    if (showType == 0) {  //跳估值
                        ((HomeMVPActivity) getContext()).selectTab(0);
                    } else if (showType == 1) {   //跳频道
                        ((HomeMVPActivity) getContext()).selectTab(1);
                    } else {  //首页交易流程View
                        // In mode 2, the make id, registration date, mileage and mid price come
                        // from getmValuationSellCarResult(), and the other fields come from the
                        // model itself. That result object must therefore be present on the model
                        // for this branch.
                        TransferCarListParam carListParam = new TransferCarListParam();
                        carListParam.setModelId(statusModel.getModelId());
                        carListParam.setMakeId(statusModel.getmValuationSellCarResult().getMakeId());
                        carListParam.setStyleId(statusModel.getStyleId());
                        carListParam.setModelLevelId(statusModel.getModelLevel());
                        carListParam.setMsrp(statusModel.getMsrp());
                        carListParam.setCityName(statusModel.getCityName());
                        carListParam.setCityId(statusModel.getCityId());
                        carListParam.setRegdate(statusModel.getmValuationSellCarResult().getRegDate());
                        carListParam.setMileAge(statusModel.getmValuationSellCarResult().getMileage());
                        carListParam.setB2cbPrice(statusModel.getmValuationSellCarResult().getC2BBMidPrice());
                        carListParam.setFromValuation(true);
                        //跳转到同车型在卖车源列表页
                        ActivityNavigator.openTransferCarRecommendList(getContext(), carListParam, statusModel.getmValuationSellCarResult());
                    }
                    break;
            }
        }
    };

    /**
     * Each mode sets the title, the center pair and the bottom-left text and its icons. Every
     * handled mode then hides the bottom-right text.
     */
    private void updateViews() {
        switch (showType) {
            case 0:   //最新估值
                titleText.setText(statusModel.getFullName());
                centerLeftText.setVisibility(View.VISIBLE);
                centerLeftText.setText("最新估值价：");
                centerRightText.setVisibility(View.VISIBLE);
                centerRightText.setText(statusModel.getAppraisePrice() + "万");
                bottomLeftText.setText("您的车太稀缺了，没找到相似车源！");
                bottomLeftText.setClickable(false);
                bottomLeftText.setVisibility(View.GONE);
                titleText.setClickable(false);
                bottomLeftText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_jilutishi, 0, 0, 0);
                // The similar-car line appears, and the texts become clickable, only when the
                // count string is non-empty and parses above zero. For example, "5" shows the line
                // with 5 and the minimum price. "0" or "" leaves the line hidden and the texts
                // unclickable.
                if (!TextUtils.isEmpty(statusModel.getCarSourceNumber()) && Integer.valueOf(statusModel.getCarSourceNumber()) > 0) {
                    bottomLeftText.setClickable(true);
                    titleText.setClickable(true);
                    bottomLeftText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_jilutishi, 0, R.mipmap.go, 0);
                    bottomLeftText.setText("为您找到" + statusModel.getCarSourceNumber() + "辆相似车源，最低售价仅" + statusModel.getSellPriceMin() + "万");
                    bottomLeftText.setVisibility(View.VISIBLE);
                }
                break;
            case 1:  //待交易
                titleText.setText(statusModel.getFullName());
                centerLeftText.setVisibility(View.VISIBLE);
                centerLeftText.setText("最新估值价：");
                centerRightText.setVisibility(View.VISIBLE);
                // The title and bottom-left are made clickable so a tap leads to tab 1, but the
                // bottom-left text itself ends up hidden.
                bottomLeftText.setClickable(true);
                titleText.setClickable(true);
                centerRightText.setText(statusModel.getAppraisePrice() + "万");
                bottomLeftText.setVisibility(View.GONE);
                bottomLeftText.setText("免费卖车得现金红包");
                bottomLeftText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_hongbao, 0, R.mipmap.go, 0);
                bottomLeftText.setVisibility(View.GONE);
                break;
            case 2:   //交易流程View
                titleText.setText(statusModel.getFullName());
                centerLeftText.setVisibility(View.VISIBLE);
                centerLeftText.setText("正在卖车中...");
                // Only the in-progress status text is shown; the price on the right is hidden.
                centerRightText.setVisibility(View.GONE);
                bottomLeftText.setVisibility(View.GONE);
                bottomLeftText.setClickable(true);
                titleText.setClickable(true);
                bottomLeftText.setText("查看同车型车主换车信息");
                bottomLeftText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_jilutishi, 0, R.mipmap.go, 0);
                break;
            default:
                return;
        }
        bottomRightText.setVisibility(View.GONE);
    }

    /**
     * The history item's fields are copied into the existing statusModel rather than a new one, so
     * the car-source count and minimum price from earlier calls are kept. Min price, max price and
     * model level are reset to empty strings. The card is not redrawn here.
     */
    private void saveHistoryItem(CacheValuationHistoryItem historyItem, CarChooseStyle chooseStyle) {
        statusModel.setShowType(showType);
        statusModel.setFullName(historyItem.getStyleFullName());
        statusModel.setStyleId(historyItem.getStyleId());
        statusModel.setRegDate(historyItem.getRegdate());
        statusModel.setCityId(historyItem.getCityId());
        statusModel.setCityName(historyItem.getStrCityName());
        statusModel.setMileage(historyItem.getMileage());
        statusModel.setAppraisePrice(historyItem.getAppraisePrice());
        statusModel.setAppraisePriceMin("");
        statusModel.setAppraisePriceMax("");
        statusModel.setModelLevel("");
        statusModel.setmChooseStyle(chooseStyle);
        ValuationHistoryUtils.saveStatusModel(getContext(), statusModel);
    }

    /**
     * Without a cache, an empty model is created so the setters have something to write into, and
     * the views keep their layout defaults.
     */
    private void getStatusCache() {
        statusModel = ValuationHistoryUtils.getStatusModel(getContext());
        if (statusModel != null) {
            showType = statusModel.getShowType();
            updateViews();
        } else {   //给statusModel创建实例
            statusModel = new ValuationHistoryStatusModel();
        }
    }

    /**
     * 记录估值历史并缓存
     */
    public void setValuationHistoryItem(CacheValuationHistoryItem historyItem, CarChooseStyle chooseStyle) {
        // A valuation type of "1" gives mode 1 and any other value gives mode 0. Mode 2 only
        // arrives through a cached or bound model.
        showType = historyItem.getValuationType().equals("1") ? 1 : 0;
        saveHistoryItem(historyItem, chooseStyle);
    }

    /**
     * Only the first entry of the similar-car list is read. The count and minimum price it gives
     * are persisted and later shown by mode 0 on the next redraw.
     */
    public void setValuationBuyCarSourceData(ValuationBuyCarSourceResult valuationBuyCarSourceResult) {
        statusModel.setCarSourceNumber(valuationBuyCarSourceResult.getSimilerCarList().get(0).getTotalCount());
        statusModel.setSellPriceMin(valuationBuyCarSourceResult.getSimilerCarList().get(0).getMinSellPrice());
        ValuationHistoryUtils.saveStatusModel(getContext(), statusModel);
    }

    /**
     * 绑定状态数据并刷新
     */
    public void setValuationHistoryStatusModel(ValuationHistoryStatusModel valuationModel) {
        // statusModel is never null after construction, so in effect only a null argument is
        // ignored. The new model replaces the old one but is not saved here.
        if (valuationModel != null && statusModel != null) {
            statusModel = valuationModel;
            showType = statusModel.getShowType();
            updateViews();
        }
    }

    private OnCloseListener closeListener;

    public void setmCallBack(OnCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * Called when the close icon is tapped; the card does not hide itself.
     */
    public interface OnCloseListener {
        void onClose();
    }

}
