/*
 * A LinearLayout that shows recommended new cars and used cars for a buy-car valuation in two tabs
 * that share one RecyclerView and one adapter, with the newCarSelected flag choosing which list is
 * read. setValuationBuyCarBaseInfoData fills both lists, greys items whose image URL was tapped
 * before, and builds the adapter. Tab clicks flip the flag and rebind the rows. Tapping a used-car
 * row asks ValuationPresenter for details, which come back through showBuyCarDetail or
 * onRequestFailed; tapping a new-car row opens its web page. Tapped image URLs go into a bounded
 * queue and map, loaded from SharedPreferences at construction and saved back after a short delay.
 */
package com.garlanix.jzgoto.phone.widget.newbuycarvaluation;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garlanix.jzgoto.phone.utils.EmptyUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.app.AppContext;
import com.garlanix.jzgoto.phone.event.ValuationBuyHolder;
import com.garlanix.jzgoto.phone.model.ToolsStatusVo;
import com.garlanix.jzgoto.phone.model.buycar.BuyCarDetailResult;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.NewBuyCarValuationData;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.NewCarOfferBean;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.TjNewCarListBean;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.TjOldCarListBean;
import com.garlanix.jzgoto.phone.model.replace.TransferCarCycleResult;
import com.garlanix.jzgoto.phone.model.valuation.ValuationBuyCarSourceResult;
import com.garlanix.jzgoto.phone.model.valuation.ValuationDetails;
import com.garlanix.jzgoto.phone.model.valuation.ValuationSellCarResult;
import com.garlanix.jzgoto.phone.presenter.valuation2.ValuationPresenter;
import com.garlanix.jzgoto.phone.ui.activity.buycarvaluation.ValuationBuyActivity;
import com.garlanix.jzgoto.phone.utils.ActivityNavigator;
import com.garlanix.jzgoto.phone.utils.AnalyticsUtils;
import com.garlanix.jzgoto.phone.utils.ClickUtils2;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.garlanix.jzgoto.phone.utils.SignUtils;
import com.garlanix.jzgoto.phone.view.ValuationView;

import app.network.http.DataResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements ValuationView so the ValuationPresenter created in initView can report results back
 * to this view, and OnClickListener for the two tabs and the "more" link.
 */
public class NewValuationBuyCarRecommendView extends LinearLayout implements View.OnClickListener, ValuationView {
    /**
     * These four fields are set by findViewById in initView on the inflated child layout; the
     * binding class can also set them by the same ids.
     */
    @BindView(R.id.tv_newcar)
    TextView tvNewcar;
    @BindView(R.id.view_newcar)
    TextView viewNewcar;
    @BindView(R.id.tv_oldcar)
    TextView tvOldcar;
    @BindView(R.id.view_oldcar)
    TextView viewOldcar;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private BuyCarRecommendAdapter adapter;

    private final Context context;
    private RelativeLayout newCarLayout;
    private RelativeLayout oldCarLayout;
    private TextView moreView;
    private ImageView listIcon;
    /**
     * Starts true to match the new-car tab that initView shows as selected. getItemCount,
     * onBindViewHolder and the row click handler read it to choose between the two lists.
     */
    private boolean newCarSelected = true;
    /**
     * Stays null until setValuationBuyCarBaseInfoData runs, and the tab handlers read the sizes of
     * both lists, so that method must be called before the tabs are tapped.
     */
    private List<TjOldCarListBean> oldCarList;
    private List<TjNewCarListBean> newCarList;
    private ValuationPresenter presenter;

    private TextView closeView;
    /**
     * Set by setCloseView and passed with closeView to the presenter when used-car details are
     * requested.
     */
    private ValuationBuyActivity valuationActivity;
    private String lowPrice;
    private String highPrice;
    /**
     * Bounds of the price filter used by the "more" link, widened from the valuation prices in
     * setSimilarCarParamsPrice; they stay empty until data is set.
     */
    private String recommendLowPrice = "";
    private String recommendHighPrice = "";
    /**
     * Only the value 2 sends an analytics event in trackMoreCarClick.
     */
    private int moreCarType = 0;

    /**
     * Holds the last scheduled save so persistRememberedUrls can cancel it before scheduling a new
     * one.
     */
    private Runnable saveUrlsTask;

    // 缓存最多保存100条数据
    private Queue<String> recentUrls = new LinkedList<>();
    /**
     * Holds the same URLs as recentUrls so a membership check is a hash lookup instead of a queue
     * scan; only the keys matter, and the value is a fixed placeholder.
     */
    private Map<String, String> recentUrlMap = new HashMap<>();

    /**
     * Each of the three constructors runs initView, so the layout, the presenter, the EventBus
     * registration and the restored URLs are ready whichever one the inflater uses.
     */
    public NewValuationBuyCarRecommendView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public NewValuationBuyCarRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public NewValuationBuyCarRecommendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Builds the GetCarSource request parameters. The signature is computed over a map with the
     * same keys but no "sign" entry, then added to a second map that otherwise matches it. A
     * logged-out user is sent as uid "0", and the ids are turned into strings by appending "".
     */
    private Map<String, Object> buildCarSourceParams(TjOldCarListBean value) {
        Map<String, Object> signParams = new HashMap<>();
        signParams.put("op", "GetCarSource");
        if (AppContext.isLoggedIn()) {
            signParams.put("uid", AppContext.personalInfo.getId());
        } else {
            signParams.put("uid", "0");
        }
        signParams.put("CarSourceId", value.getCarSourceID() + "");
        signParams.put("CarSourceFrom", value.getCarSourceFrom() + "");

        Map<String, Object> params = new HashMap<>();
        params.put("op", "GetCarSource");
        if (AppContext.isLoggedIn()) {
            params.put("uid", AppContext.personalInfo.getId());
        } else {
            params.put("uid", "0");
        }
        params.put("CarSourceId", value.getCarSourceID() + "");
        params.put("CarSourceFrom", value.getCarSourceFrom() + "");
        params.put("sign", SignUtils.sign(signParams));
        return params;
    }

    /**
     * Marks a tab as selected by colouring its label blue and showing its indicator. An exception
     * from resource lookup is logged instead of being thrown.
     */
    private void selectTab(TextView label, View indicator) {
        try {
            label.setTextColor(getResources().getColor(R.color.color_back_blue));
            indicator.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("NVBCRV", e.getMessage());
        }
    }

    /**
     * Creates a fresh layout manager and adapter on each call. The adapter keeps the lists it is
     * given rather than copying them, so isGray changes made to those lists later show up after a
     * notify.
     */
    private void setupRecyclerView(List<TjNewCarListBean> newCarList, List<TjOldCarListBean> oldCarList) {
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        adapter = new BuyCarRecommendAdapter(newCarList, oldCarList);
        recyclerView.setAdapter(adapter);
        // The listener does nothing, but it must be set: the adapter's row click handler only runs
        // when a listener is present.
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
        adapter.notifyDataSetChanged();
    }

    /**
     * Reverses selectTab: grey label and an indicator that takes no space.
     */
    private void unselectTab(TextView label, View indicator) {
        label.setTextColor(getResources().getColor(R.color.color_text_gray));
        indicator.setVisibility(View.GONE);
    }

    /**
     * Shows a loading dialog that showBuyCarDetail or onRequestFailed later closes, then sends the
     * signed request together with the close view and the activity.
     */
    private void requestCarSourceDetail(TjOldCarListBean value) {
        DialogUtils.showLoading(getContext());
        presenter.loadBuyCarDetail(buildCarSourceParams(value), closeView, valuationActivity);
    }

    /**
     * Registers with EventBus at construction; onAttachedToWindow checks isRegistered so the view
     * is not registered twice.
     */
    private void initView() {
        EventBus.getDefault().register(this);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.activity_buycar_new_valuation_recommend_car, null);
        recyclerView = view.findViewById(R.id.rv_recommend);
        newCarLayout = view.findViewById(R.id.rl_new_car);
        oldCarLayout = view.findViewById(R.id.rl_old_car);
        moreView = view.findViewById(R.id.tv_more);
        listIcon = view.findViewById(R.id.iv_list);

        tvNewcar = view.findViewById(R.id.tv_newcar);
        viewNewcar = view.findViewById(R.id.view_newcar);
        tvOldcar = view.findViewById(R.id.tv_oldcar);
        viewOldcar = view.findViewById(R.id.view_oldcar);
        // The new-car indicator starts visible and the used-car one hidden, matching
        // newCarSelected = true.
        viewNewcar.setVisibility(View.VISIBLE);
        viewOldcar.setVisibility(View.GONE);

        newCarLayout.setOnClickListener(this);
        oldCarLayout.setOnClickListener(this);
        moreView.setOnClickListener(this);

        addView(view);

        presenter = new ValuationPresenter(this);

        // Restoring last means the map is already filled by the time data arrives and
        // setValuationBuyCarBaseInfoData checks it for greying.
        restoreRememberedUrls();
    }

    /**
     * Adds a URL to the queue and map, ignoring null. At 100 entries the oldest is taken off the
     * queue and out of the map first, so adding a 101st URL drops the first one. It does not check
     * for duplicates; the row click handler calls isUrlRemembered before calling it.
     */
    private void rememberUrl(String url) {
        if (url == null) {
            return;
        }
        if (recentUrls.size() >= 100) {
            String removeUrl = recentUrls.poll();
            recentUrlMap.remove(removeUrl);
        }
        recentUrls.add(url);
        recentUrlMap.put(url, "abc");
    }

    private Boolean isUrlRemembered(String url) {
        return recentUrlMap.containsKey(url);
    }

    /**
     * Reads a count and then the keys url_0 up to url_(count-1) in saved order, so the queue is
     * rebuilt oldest first. With nothing saved the count is 0 and nothing is added; a missing key
     * gives null, which rememberUrl skips.
     */
    private void restoreRememberedUrls() {
        SharedPreferences pref = context.getSharedPreferences("buyCar_valuation", Context.MODE_PRIVATE);
        int queueSize = pref.getInt("url_queue_num", 0);

        for (int i = 0; i < queueSize; i++) {
            String url = pref.getString("url_" + i, null);
            rememberUrl(url);
        }
    }

    /**
     * Sends the "more cars" analytics event for moreCarType 2; cases 0 and 1 send nothing.
     */
    private void trackMoreCarClick() {
        switch (moreCarType) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                AnalyticsUtils.onEvent(getContext(), "V505_BuyValuation_MoreCar_Button");
                break;
        }
    }

    /**
     * Debounces saving: any pending save is removed and a new one is posted to run 100 ms later on
     * the main handler, so several taps close together lead to one write.
     */
    private void persistRememberedUrls() {
        try {
            AppContext.getMainHandler().removeCallbacks(saveUrlsTask);
            this.saveUrlsTask = new Runnable() {
                @Override
                public void run() {
                    SharedPreferences pref = context.getSharedPreferences("buyCar_valuation", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();

                    int index = 0;
                    // Writes the count first, then each URL by its queue position, which is the
                    // layout restoreRememberedUrls reads. Keys with an index past the count may
                    // remain from older saves, but they are never read.
                    editor.putInt("url_queue_num", recentUrls.size());
                    for (String url : recentUrls) {
                        editor.putString("url_" + index, url);
                        ++index;
                    }

                    // commit writes synchronously on the main thread that runs this task.
                    editor.commit();
                }
            };

            AppContext.getMainHandler().postDelayed(saveUrlsTask, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Presenter callbacks with empty bodies leave the view unchanged when they are called.
     */
    @Override
    public void showNewBuyCarValuation(NewBuyCarValuationData newBuyCarValuationResult) {

    }

    @Override
    public void showNewCarOffer(NewCarOfferBean newCarOfferResult) {

    }

    @Override
    public void showBuyCarSource(ValuationBuyCarSourceResult valuationBuyCarSourceResult) {

    }

    @Override
    public void showValuationDetails(ValuationDetails valuationDetails) {

    }

    @Override
    public void showSellCarResult(ValuationSellCarResult valuationSellCarResult) {

    }

    @Override
    public void showTransferCarCycle(DataResponse<TransferCarCycleResult> result) {

    }

    public void onRefresh() {

    }

    /**
     * Closes the loading dialog opened by requestCarSourceDetail when the detail request fails.
     */
    public void onRequestFailed(String status) {
        DialogUtils.dismissLoading();
    }

    public void onEmptyResult() {

    }

    /**
     * Closes the loading dialog first, then opens the car detail screen only when the status is
     * 100; any other status shows the network error text.
     */
    @Override
    public void showBuyCarDetail(BuyCarDetailResult buyCarDetailResult) {
        DialogUtils.dismissLoading();
        if (buyCarDetailResult.getStatus() == 100) {
            ActivityNavigator.openBuyCarDetail(context, buyCarDetailResult);
        } else {
            DialogUtils.showToast(context, getResources().getString(R.string.error_net));
        }
    }

    public void onMessageShown(String status) {

    }

    @Override
    public void showToolsStatus(List<ToolsStatusVo> toolsStatuses) {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Widens the valuation range for the "more" filter: low price × 0.8 and high price × 1.2,
     * rounded to a whole number with ROUND_HALF_DOWN. For example low "10.5" gives 8.4, which
     * becomes "8", and high "15" gives 18.0, which becomes "18". A value that is not a number
     * makes Double.valueOf throw, and nothing here catches it.
     */
    private void setSimilarCarParamsPrice(NewBuyCarValuationData result) {
        lowPrice = result.getB2CCLowPrice();
        highPrice = result.getB2CAUpPrice();
        Double lowPriceDouble = Double.valueOf(lowPrice);
        Double highPriceDouble = Double.valueOf(highPrice);
        recommendLowPrice = new BigDecimal(lowPriceDouble * 0.8).setScale(0, BigDecimal.ROUND_HALF_DOWN).intValue() + "";
        recommendHighPrice = new BigDecimal(highPriceDouble * 1.2).setScale(0, BigDecimal.ROUND_HALF_DOWN).intValue() + "";
    }

    /**
     * A tab click restyles both tabs, sets the flag, and falls through to notifyDataSetChanged so
     * the shared adapter rebinds from the other list. The "more" case returns early and does not
     * rebind.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_new_car:
                selectTab(tvNewcar, viewNewcar);
                unselectTab(tvOldcar, viewOldcar);
                newCarSelected = true;
                // "More" appears only when the chosen list has 5 or more entries. With 3 entries
                // both "more" and the empty icon are hidden; with 0 the empty icon shows; with 6
                // "more" shows.
                if (newCarList.size() < 5) {
                    moreView.setVisibility(View.GONE);
                    if (newCarList.size() == 0) {
                        listIcon.setVisibility(View.VISIBLE);
                    } else {
                        listIcon.setVisibility(View.GONE);
                    }
                } else {
                    listIcon.setVisibility(View.GONE);
                    tvNewcar.setVisibility(View.VISIBLE);
                    moreView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl_old_car:
                selectTab(tvOldcar, viewOldcar);
                unselectTab(tvNewcar, viewNewcar);
                newCarSelected = false;
                if (oldCarList.size() < 5) {
                    moreView.setVisibility(View.GONE);
                    if (oldCarList.size() == 0) {
                        listIcon.setVisibility(View.VISIBLE);
                    } else {
                        listIcon.setVisibility(View.GONE);
                    }
                } else {
                    listIcon.setVisibility(View.GONE);
                    tvOldcar.setVisibility(View.VISIBLE);
                    moreView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_more:
                // Ignores a repeated tap that ClickUtils2 reports as too quick, so the list screen
                // is not opened twice.
                if (ClickUtils2.isFastClick()) {
                    return;
                }
                if (newCarSelected) {
                    // The first argument is "2" for the new-car tab and "1" for the used-car tab,
                    // and the price bounds come from setSimilarCarParamsPrice.
                    ActivityNavigator.openBuyCarListByFilter(getContext(),
                            "2", "0", "", "0", "", "0", "", recommendLowPrice, recommendHighPrice, "");
                } else {
                    ActivityNavigator.openBuyCarListByFilter(getContext(),
                            "1", "0", "", "0", "", "0", "", recommendLowPrice, recommendHighPrice, "");
                }
                trackMoreCarClick();
                return;
            default:
                return;
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onEvent(ValuationBuyHolder valuationHolder) {
        if (valuationHolder != null && valuationHolder.enabled) {
            Log.d("hello", "123");
            DialogUtils.dismissLoading();
            valuationHolder.activity.finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Registers again after being detached and reattached, because onDetachedFromWindow
     * unregisters.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregisters before the parent's detach logic so no events reach the view after it leaves the
     * window.
     */
    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * Copies both recommendation lists into new ArrayLists and sets each item's isGray to whether
     * its image URL was remembered, then rebuilds the adapter. The starting visibility follows the
     * new-car count, except that the empty icon shows only when both lists are empty.
     */
    public void setValuationBuyCarBaseInfoData(NewBuyCarValuationData buyCarResult) {
        setSimilarCarParamsPrice(buyCarResult);
        oldCarList = new ArrayList<>();
        newCarList = new ArrayList<>();

        for (int i = 0; i < buyCarResult.getTjOldCarList().size(); i++) {
            TjOldCarListBean item = buyCarResult.getTjOldCarList().get(i);
            if (recentUrlMap.containsKey(item.getCarSourceImageUrl())) {
                item.isGray = true;
            } else {
                item.isGray = false;
            }
            oldCarList.add(item);
        }

        for (int i = 0; i < buyCarResult.getTjNewCarList().size(); i++) {
            TjNewCarListBean item = buyCarResult.getTjNewCarList().get(i);
            if (recentUrlMap.containsKey(item.getCarSourceImageUrl())) {
                item.isGray = true;
            } else {
                item.isGray = false;
            }
            newCarList.add(item);
        }

        setupRecyclerView(newCarList, oldCarList);
        if (newCarList.size() < 5) {
            moreView.setVisibility(View.GONE);
            if (newCarList.size() == 0 && oldCarList.size() == 0) {
                listIcon.setVisibility(View.VISIBLE);
            } else {
                listIcon.setVisibility(View.GONE);
            }
        } else {
            listIcon.setVisibility(View.GONE);
            tvNewcar.setVisibility(View.VISIBLE);
            moreView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Stores the close button and the activity for later detail requests and makes the button
     * finish the activity.
     */
    public void setCloseView(TextView closeView, ValuationBuyActivity valuationActivity) {
        this.closeView = closeView;
        this.valuationActivity = valuationActivity;
        this.closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                valuationActivity.finish();
            }
        });
    }

    /**
     * Row tap callback, given the row view and the position saved in its tag.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * One adapter serves both tabs: the outer newCarSelected flag picks the list for the count and
     * for binding, so the data set has to be renotified after each tab switch.
     */
    private class BuyCarRecommendAdapter extends RecyclerView.Adapter<BuyCarRecommendAdapter.RecommendViewHolder> implements
            View.OnClickListener {
        private final List<TjNewCarListBean> newCars;
        private final List<TjOldCarListBean> oldCars;
        private OnItemClickListener itemClickListener = null;
        /**
         * Stores the last count returned by getItemCount.
         */
        private int itemCount;

        public BuyCarRecommendAdapter(List<TjNewCarListBean> newCarList, List<TjOldCarListBean> oldCarList) {
            this.newCars = newCarList;
            this.oldCars = oldCarList;
        }

        public void setItemClickListener(OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public RecommendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Both tabs use the same row layout. The adapter is the click listener for every row
            // and reads the position from the tag set in onBindViewHolder.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buycar_recommend_new_layout, parent, false);
            RecommendViewHolder viewHolder = new RecommendViewHolder(view);
            view.setOnClickListener(this);
            return viewHolder;
        }

        /**
         * Rows are recycled, so most text fields are set to "" when a value is empty; otherwise a
         * row would show text left over from another car.
         */
        @Override
        public void onBindViewHolder(RecommendViewHolder holder, int position) {
            Boolean isGray = false;
            // New-car rows hide the used-car detail sections and show the model level and the MSRP
            // range. Their title always uses the normal grey colour, whatever isGray says.
            if (newCarSelected) {
                holder.rightCenterLayout.setVisibility(View.GONE);
                holder.detailLayout.setVisibility(View.GONE);
                holder.typeView.setVisibility(View.VISIBLE);
                holder.priceRangeLayout.setVisibility(View.VISIBLE);
                String maxMsrp = newCars.get(position).getMaxMsrp();
                String minMsrp = newCars.get(position).getMinMsrp();
                String typeName = newCars.get(position).getModelLevelName();
                if (!EmptyUtils.isEmpty(newCars.get(position).getMinMsrp())) {
                    holder.minPriceView.setText(newCars.get(position).getMinMsrp());
                }
                if (!EmptyUtils.isEmpty(newCars.get(position).getMaxMsrp())) {
                    holder.maxPriceView.setText(newCars.get(position).getMaxMsrp());
                }
                if (!EmptyUtils.isEmpty(newCars.get(position).getModelLevelName())) {
                    holder.typeView.setText(newCars.get(position).getModelLevelName());
                } else {
                    holder.typeView.setText("");
                }
                if (!EmptyUtils.isEmpty(newCars.get(position).getFullName())) {
                    holder.titleView.setText(newCars.get(position).getFullName());
                    holder.titleView.setTextColor(getResources().getColor(R.color.color_text_gray));
                } else {
                    holder.titleView.setText("");
                }
                if (!EmptyUtils.isEmpty(newCars.get(position).getReleaseTime())) {
                    holder.dateView.setText(newCars.get(position).getReleaseTime());
                } else {
                    holder.dateView.setText("");
                }
                if (!EmptyUtils.isEmpty(newCars.get(position).getMileage())) {
                    holder.mileageView.setText(" | " + newCars.get(position).getMileage());
                } else {
                    holder.mileageView.setText("");
                }
                if (!EmptyUtils.isEmpty(newCars.get(position).getCityName())) {
                    holder.regionView.setText(" | " + newCars.get(position).getCityName());
                } else {
                    holder.regionView.setText("");
                }
                if (!EmptyUtils.isEmpty(newCars.get(position).getApprisePrice())) {
                    // The valuation is shown in units of 万; for example "12.5" is shown as
                    // 估值:12.5万.
                    holder.valuationPriceView.setText("估值:" + newCars.get(position).getApprisePrice() + "万");
                } else {
                    holder.valuationPriceView.setText("");
                }
                if (!EmptyUtils.isEmpty(newCars.get(position).getSellPrice())) {
                    holder.priceView.setText(newCars.get(position).getSellPrice() + "万");
                } else {
                    holder.priceView.setText("");
                }
                if (!EmptyUtils.isEmpty(newCars.get(position).getCarSourceImageUrl())) {
                    holder.carImageView.setImageURI(newCars.get(position).getCarSourceImageUrl());
                }
                holder.publishTimeView.setVisibility(GONE);
                isGray = newCars.get(position).isGray;
            } else {
                // Used-car rows show the detail sections and the publish time, and hide the type
                // label and the price range.
                holder.rightCenterLayout.setVisibility(View.VISIBLE);
                holder.detailLayout.setVisibility(View.VISIBLE);
                holder.typeView.setVisibility(View.GONE);
                holder.typeView.setVisibility(View.GONE);
                holder.priceRangeLayout.setVisibility(View.GONE);
                holder.publishTimeView.setVisibility(View.VISIBLE);
                if (!EmptyUtils.isEmpty(oldCars.get(position).getFullName())) {
                    holder.titleView.setText(oldCars.get(position).getFullName());
                    if (oldCars.get(position).isGray) {
                        holder.titleView.setTextColor(getResources().getColor(R.color.new_font_grey_color_2));
                    } else {
                        holder.titleView.setTextColor(getResources().getColor(R.color.color_text_gray));
                    }
                } else {
                    holder.titleView.setText("");
                }
                if (!EmptyUtils.isEmpty(oldCars.get(position).getReleaseTime())) {
                    holder.dateView.setText(oldCars.get(position).getReleaseTime());
                } else {
                    holder.dateView.setText("");
                }
                if (!EmptyUtils.isEmpty(oldCars.get(position).getMileage())) {
                    holder.mileageView.setText(" | " + oldCars.get(position).getMileage());
                } else {
                    holder.mileageView.setText("");
                }
                if (!EmptyUtils.isEmpty(oldCars.get(position).getCityName())) {
                    holder.regionView.setText(" | " + oldCars.get(position).getCityName());
                } else {
                    holder.regionView.setText("");
                }
                if (!EmptyUtils.isEmpty(oldCars.get(position).getApprisePrice())) {
                    // A valuation that parses to zero hides the label altogether; a value that is
                    // not a number makes parseDouble throw.
                    if (Double.parseDouble(oldCars.get(position).getApprisePrice()) != 0) {
                        holder.valuationPriceView.setText("估值:" + oldCars.get(position).getApprisePrice() + "万");
                        holder.valuationPriceView.setVisibility(View.VISIBLE);
                    } else {
                        holder.valuationPriceView.setVisibility(View.GONE);
                    }
                } else {
                    holder.valuationPriceView.setText("");
                }
                if (!EmptyUtils.isEmpty(oldCars.get(position).getSellPrice())) {
                    holder.priceView.setText(oldCars.get(position).getSellPrice() + "万");
                } else {
                    holder.priceView.setText("");
                }

                if (!EmptyUtils.isEmpty(oldCars.get(position).getPublishTime())) {
                    holder.publishTimeView.setText(oldCars.get(position).getPublishTime());
                } else {
                    holder.publishTimeView.setText("");
                }

                if (!EmptyUtils.isEmpty(oldCars.get(position).getCarSourceImageUrl())) {
                    holder.carImageView.setImageURI(oldCars.get(position).getCarSourceImageUrl());
                }
                isGray = oldCars.get(position).isGray;
            }

            // Saves the bound position on the row so the click handler knows which entry was
            // tapped.
            holder.itemView.setTag(position);

            // Used cars that were tapped before get a faded title and publish time. New-car rows
            // are left as they are, because this check needs the used-car tab.
            if (!newCarSelected && isGray) {
                holder.titleView.setTextColor(getResources().getColor(R.color.new_font_grey_color_2));
                holder.publishTimeView.setTextColor(getResources().getColor(R.color.new_font_grey_color_2));
            }
        }

        @Override
        public int getItemCount() {
            // Counts whichever list the current tab shows, so a tab switch changes the count.
            itemCount = newCarSelected ? newCars.size() : oldCars.size();
            return itemCount;
        }

        /**
         * Does nothing unless a listener is set. It reads newCarList and oldCarList, the same list
         * objects the adapter was given. A new-car tap opens the web page when the item has a URL;
         * a used-car tap requests its details. Either way the item is greyed, its row is
         * refreshed, and a URL not yet remembered is stored and saved with a delay.
         */
        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                final int position = (int) v.getTag();
                itemClickListener.onItemClick(v, position);
                String url = "";
                if (newCarSelected) {
                    url = newCarList.get(position).getCarSourceImageUrl();
                    newCarList.get(position).isGray = true;
                    String detailUrl = newCarList.get(position).getUrl();
                    if (!TextUtils.isEmpty(detailUrl)) {
                        ActivityNavigator.openWebViewWithTitle(getContext(), "", detailUrl);
                    }
                } else {
                    TjOldCarListBean item = oldCarList.get(position);
                    requestCarSourceDetail(item);
                    oldCarList.get(position).isGray = true;
                    url = item.getCarSourceImageUrl();
                }
                notifyItemChanged(position);

                // A null URL is never found in the map and rememberUrl then ignores it, so nothing
                // is added.
                if (!isUrlRemembered(url)) {
                    rememberUrl(url);
                    persistRememberedUrls();
                }
            }
        }

        //itemView的viewHolder
        public class RecommendViewHolder extends RecyclerView.ViewHolder {
            private TextView titleView;
            private TextView dateView;
            private TextView mileageView;
            private TextView regionView;
            private TextView priceView;
            private TextView valuationPriceView;
            private SimpleDraweeView carImageView;
            private TextView publishTimeView;
            private LinearLayout rightCenterLayout;
            private RelativeLayout detailLayout;
            private TextView typeView;
            private LinearLayout priceRangeLayout;
            private TextView minPriceView;
            private TextView maxPriceView;

            /**
             * Looks up every row view once, so binding does not repeat the findViewById calls.
             */
            public RecommendViewHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.tv_trans);
                dateView = itemView.findViewById(R.id.item_buy_car_new_date);
                mileageView = itemView.findViewById(R.id.item_buy_car_new_mileage);
                regionView = itemView.findViewById(R.id.item_buy_car_new_region);
                priceView = itemView.findViewById(R.id.item_buycar_new_price_textView);
                valuationPriceView = itemView.findViewById(R.id.item_buycar_new_jzg_price_textView);
                carImageView = itemView.findViewById(R.id.iv_trans);
                publishTimeView = itemView.findViewById(R.id.item_buycar_publish_time);
                rightCenterLayout = itemView.findViewById(R.id.item_buy_car_new_rightcenter);
                detailLayout = itemView.findViewById(R.id.rl_detail);
                typeView = itemView.findViewById(R.id.item_buycar_new_Type_textView);
                priceRangeLayout = itemView.findViewById(R.id.ll_trans_price);
                minPriceView = itemView.findViewById(R.id.tv_trans_price_range);
                maxPriceView = itemView.findViewById(R.id.item_buycar_new_endPrice_textView);

            }
        }
    }

}
