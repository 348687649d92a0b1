/*
 * Shows a titled list of up to five recommended replacement cars for a car the seller has valued,
 * and opens a detail screen when a row is tapped. A host first calls
 * setValuationSellCarBaseInfoData to supply the valuation and set the title. It then calls
 * showRecommendList to fill the inner adapter and wire the "more" link. Tapping a row stores its
 * index and ids in the outer fields, shows a loading dialog and asks TransferCarPresenter for
 * details; showRecommendDetail reads those fields back, merges them with the list parameters and
 * starts TransferCarRecommendDetail. The outer view and its inner adapter share makeName,
 * modelName, selectedIndex, modelId and makeId.
 */
package com.garlanix.jzgoto.phone.widget.buycarvaluation;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.http.DataResponse;
import app.network.http.ListResponse;

import com.garlanix.jzgoto.phone.utils.EmptyUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.replace.TransferCarListParam;
import com.garlanix.jzgoto.phone.model.replace.TransferCarRecommendBean;
import com.garlanix.jzgoto.phone.model.replace.TransferCarRecommendDetailResult;
import com.garlanix.jzgoto.phone.model.valuation.ValuationSellCarResult;
import com.garlanix.jzgoto.phone.presenter.TransferCarPresenter;
import com.garlanix.jzgoto.phone.ui.activity.replace.TransferCarRecommendDetail;
import com.garlanix.jzgoto.phone.utils.ActivityNavigator;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.garlanix.jzgoto.phone.utils.SignUtils;
import com.garlanix.jzgoto.phone.view.TransferCarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransferRecommendView extends LinearLayout implements TransferCarView {
    private final Context context;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private TransferRecommendAdapter adapter;
    private LinearLayout listContainer;
    private TextView moreView;
    private TextView titleView;
    /**
     * Set from the valuation for the title, but onBindViewHolder overwrites both with each bound
     * row's names, so after binding they hold the last bound row's values.
     */
    private String makeName;
    private String modelName;
    /**
     * Position of the last tapped row in recommendList, written by the adapter's onClick and read
     * by showRecommendDetail to pick the matching bean.
     */
    private int selectedIndex;
    private TransferCarPresenter detailPresenter;
    /**
     * Rebuilt on each showRecommendList call and handed to the adapter, so it holds at most five
     * beans, in the order received.
     */
    private List<TransferCarRecommendBean> recommendList;
    private TransferCarListParam listParam;
    private ValuationSellCarResult sellCarResult;
    /**
     * modelId and makeId come from the last tapped row, not from listParam; they feed the detail
     * request, the intent extras and the "more" link.
     */
    private String modelId;
    private String makeId;
    private int marketMonthNum;

    public TransferRecommendView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public TransferRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public TransferRecommendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * Runs from every constructor, so a loading dialog appears as soon as the view is built; it is
     * closed in showRecommendList after the adapter is set, or by a detail callback.
     */
    private void initViews() {
        DialogUtils.showLoading(getContext());
        detailPresenter = new TransferCarPresenter(this);
        // Inflated without a parent and then added as this layout's only child.
        View root = LayoutInflater.from(context).inflate(R.layout.view_transfer_recommend, null);
        recyclerView = root.findViewById(R.id.rv_transfer_recommend);
        listContainer = root.findViewById(R.id.ll_trans_list);
        moreView = root.findViewById(R.id.tv_more);
        //标题
        titleView = root.findViewById(R.id.tv_title_commen);
        addView(root);
    }

    /**
     * Needs sellCarResult (set by setValuationSellCarBaseInfoData) and modelId (set by the
     * adapter's onClick) before it runs; the two maps hold the same seven entries.
     */
    private Map<String, Object> getTransferCarDetailParams() {
        Map<String, Object> intentData = new HashMap<>();
        intentData.put("op", "recommendModelDetail");
        intentData.put("makeName", sellCarResult.getMakeName());
        intentData.put("modelName", sellCarResult.getModelName());
        intentData.put("modelId", this.modelId);
        Log.d("modelId", this.modelId);
        intentData.put("cityId", sellCarResult.getCityId());
        intentData.put("b2cbPrice", sellCarResult.getC2BBMidPrice());
        intentData.put("v", "1.0");
        Map<String, Object> apiParams = new HashMap<>();
        apiParams.put("op", "recommendModelDetail");
        apiParams.put("makeName", sellCarResult.getMakeName());
        apiParams.put("modelName", sellCarResult.getModelName());
        apiParams.put("modelId", this.modelId);
        apiParams.put("cityId", sellCarResult.getCityId());
        apiParams.put("b2cbPrice", sellCarResult.getC2BBMidPrice());
        apiParams.put("v", "1.0");
        // The signature is computed over the seven entries without "sign" and then added only to
        // the map that is returned, so the signature never covers itself.
        apiParams.put("sign", SignUtils.sign(intentData));
        Log.d("transCarDetPar", "fromRecommendView:" + apiParams.toString());
        return apiParams;
    }

    @Override
    public void onListStart() {

    }

    @Override
    public void showRecommend(ListResponse<TransferCarRecommendBean> recommendBeanListResponse) {

    }

    @Override
    public void onListError(String message) {

    }

    /**
     * Stores the list parameters for showRecommendDetail, keeps the first five beans and shows the
     * "more" link only when there are more than five; any exception, for example from a null list
     * or null parameters, is swallowed by the empty catch.
     */
    public void showRecommendList(List<TransferCarRecommendBean> transferCarRecommendBeanList, final TransferCarListParam transferCarListParam) {
        try {
            this.listParam = transferCarListParam;
            recommendList = new ArrayList<>();
            Log.d("transferCarListParam", transferCarListParam.toString());
            // An empty list hides the title, the container and the "more" link; neither branch
            // below matches size 0, so nothing is added and the adapter gets an empty list.
            if (transferCarRecommendBeanList.size() == 0 || EmptyUtils.isEmpty(transferCarRecommendBeanList)) {
                moreView.setVisibility(View.GONE);
                listContainer.setVisibility(View.GONE);
                titleView.setVisibility(View.GONE);
            }
            // Example: 3 beans take this branch and all 3 are copied with "more" hidden; 8 beans
            // take the next branch, which copies indexes 0 to 4 and shows "more".
            if (transferCarRecommendBeanList.size() <= 5&&transferCarRecommendBeanList.size()>0) {
                moreView.setVisibility(View.GONE);
                listContainer.setVisibility(View.VISIBLE);
                titleView.setVisibility(View.VISIBLE);

                for (int i = 0; i < transferCarRecommendBeanList.size(); i++) {
                    recommendList.add(transferCarRecommendBeanList.get(i));
                }
            } else if (transferCarRecommendBeanList.size() > 5) {
                moreView.setVisibility(View.VISIBLE);
                listContainer.setVisibility(View.VISIBLE);
                titleView.setVisibility(View.VISIBLE);

                for (int i = 0; i < 5; i++) {
                    recommendList.add(transferCarRecommendBeanList.get(i));
                }
            }

            // The listener reads modelId and makeId at click time, so it passes the ids of the
            // last tapped row, or null if no row has been tapped yet.
            moreView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNavigator.openTransferCarRecommendListFiltered(context, transferCarListParam, sellCarResult, modelId,makeId);
                }
            });

            // A new layout manager and adapter replace any earlier ones on each call, so a
            // repeated call shows only the latest list.
            layoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new TransferRecommendAdapter(getContext(), recommendList);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            invalidate();
            // Closes the dialog opened in initViews.
            DialogUtils.dismissLoading();

            // The adapter's onClick does its work only when a listener is set, so this empty
            // listener is what lets row taps load the detail.
            adapter.setItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                }
            });
        } catch (Exception e) {

        }
    }

    @Override
    public void onDetailStart() {

    }

    @Override
    public void showRecommendDetail(DataResponse<TransferCarRecommendDetailResult> transferCarRecommendDetailResultDataResponse) {
        // Closes the dialog that the adapter's onClick showed before the detail request.
        DialogUtils.dismissLoading();
        TransferCarRecommendDetailResult transferCarRecommendDetailResult = transferCarRecommendDetailResultDataResponse.getData();
        Intent intent = new Intent(getContext(), TransferCarRecommendDetail.class);
        // selectedIndex indexes recommendList, the same list the adapter shows, so the tapped bean
        // supplies the display name; e.g. make "A" and model "B" give "A B".
        transferCarRecommendDetailResult.setFullName(recommendList.get(selectedIndex).getMakeName() + " " + recommendList.get(selectedIndex).getModelName());
        transferCarRecommendDetailResult.setMakeName(this.recommendList.get(selectedIndex).getMakeName());
        transferCarRecommendDetailResult.setModelName(this.recommendList.get(selectedIndex).getModelName());
        transferCarRecommendDetailResult.setFromFragment(listParam.isFromValuation());
        // The 万 unit is appended to the raw price text, e.g. "12.5" becomes "12.5万".
        transferCarRecommendDetailResult.setGuidePrice(recommendList.get(selectedIndex).getPrice() + "万");
        // The ids and vehicle facts set here come from listParam, the parameters the list was
        // loaded with, while the makeId and modelId extras below come from the tapped row.
        transferCarRecommendDetailResult.setModelId(listParam.getModelId());
        transferCarRecommendDetailResult.setMakeId(listParam.getMakeId());
        transferCarRecommendDetailResult.setStyleId(listParam.getStyleId());
        transferCarRecommendDetailResult.setCityId(listParam.getCityId());
        transferCarRecommendDetailResult.setRegDate(listParam.getRegdate());
        transferCarRecommendDetailResult.setMileAge(listParam.getMileAge());
        intent.putExtra("makeId", makeId);
        intent.putExtra("modelId", modelId);
        intent.putExtra("transferCarRecommendDetail", transferCarRecommendDetailResult);
        intent.putExtra("sellcarValuation", sellCarResult);
        getContext().startActivity(intent);
        Log.d("detail", transferCarRecommendDetailResultDataResponse.toString());
    }

    @Override
    public void onDetailError(String message) {

    }

    @Override
    public void getTransferCarDetailFailed() {
        DialogUtils.dismissLoading();
    }

    @Override
    public void getTransferCarListFailed() {

    }

    /**
     * Must run before a row is tapped, because getTransferCarDetailParams reads sellCarResult.
     */
    public void setValuationSellCarBaseInfoData(ValuationSellCarResult sellCarResult) {
        this.sellCarResult = sellCarResult;
        this.makeName = sellCarResult.getMakeName();
        this.modelName = sellCarResult.getModelName();
        marketMonthNum = sellCarResult.getMarketMonthNum();
        // Fewer than 12 market months gives the generic title; e.g. 8 shows the generic text,
        // while 12 or more, such as 24, shows make and model joined without a space.
        if (marketMonthNum < 12) {
            titleView.setText("- 猜你喜欢 -");
        } else {
            titleView.setText("- " + makeName + modelName + " 车主换车选择 -");
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Binds beans to rows and acts as the click listener for every row view, reaching into the
     * outer view's fields to start the detail request.
     */
    private class TransferRecommendAdapter extends RecyclerView.Adapter<TransferRecommendAdapter.RecommendViewHolder> implements View.OnClickListener {

        private final List<TransferCarRecommendBean> items;
        private OnItemClickListener itemClickListener;

        public TransferRecommendAdapter(Context context, List<TransferCarRecommendBean> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void setItemClickListener(OnItemClickListener listener) {
            this.itemClickListener = listener;
        }

        @Override
        public void onBindViewHolder(RecommendViewHolder holder, int position) {
            // When a bean has no image, the default drawable is set as the background instead of
            // an image URI.
            if (!EmptyUtils.isEmpty(items.get(position).getImage())) {
                holder.carImage.setImageURI(items.get(position).getImage());
            } else {
                holder.carImage.setBackgroundResource(R.drawable.jingzhengu_moren);
            }

            // An empty price hides both the label and the value, so the row shows only the name.
            if (!EmptyUtils.isEmpty(items.get(position).getPrice())) {
                holder.priceLabel.setVisibility(View.VISIBLE);
                holder.priceView.setVisibility(View.VISIBLE);
                holder.priceView.setText(items.get(position).getPrice());
            } else {
                holder.priceLabel.setVisibility(View.GONE);
                holder.priceView.setVisibility(View.GONE);
            }

            // Missing names become empty strings, so a row with only a model shows the model with
            // a leading space; these writes go to the outer view's fields.
            if (!EmptyUtils.isEmpty(items.get(position).getMakeName())) {
                makeName = items.get(position).getMakeName();
            } else {
                makeName = "";
            }

            if (!EmptyUtils.isEmpty(items.get(position).getModelName())) {
                modelName = items.get(position).getModelName();
            } else {
                modelName = "";
            }

            holder.nameView.setText(makeName + " " + modelName);
            // onClick reads this position tag to find the tapped bean, so it has to be set again
            // on every bind as holders are recycled.
            holder.itemView.setTag(position);
        }

        @Override
        public RecommendViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_transfer_select, viewGroup, false);
            RecommendViewHolder viewHolder = new RecommendViewHolder(view);
            // One adapter instance listens to every row; the tapped row is found through the tag
            // set in onBindViewHolder, not through the holder.
            view.setOnClickListener(this);
            return viewHolder;
        }

        /**
         * Order matters: selectedIndex and the ids must be stored before
         * getTransferCarDetailParams runs, because it reads modelId and showRecommendDetail later
         * reads selectedIndex.
         */
        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                selectedIndex = (Integer) v.getTag();
                itemClickListener.onItemClick(v, selectedIndex);
                modelId = items.get(selectedIndex).getModelId();
                makeId = items.get(selectedIndex).getMakeId();
                // The dialog is closed again by showRecommendDetail or getTransferCarDetailFailed.
                DialogUtils.showLoading(getContext());
                detailPresenter.loadTransferCarDetail(getTransferCarDetailParams());
            }
        }

        public class RecommendViewHolder extends RecyclerView.ViewHolder {
            private final SimpleDraweeView carImage;
            private final TextView nameView;
            private final TextView priceView;
            private final TextView priceLabel;

            public RecommendViewHolder(View itemView) {
                super(itemView);
                carImage = (SimpleDraweeView) itemView.findViewById(R.id.iv_trans);
                nameView = (TextView) itemView.findViewById(R.id.tv_trans);
                priceView = (TextView) itemView.findViewById(R.id.tv_trans_price_range);
                LinearLayout priceContainer = (LinearLayout) itemView.findViewById(R.id.ll_trans_price);
                priceLabel = (TextView) itemView.findViewById(R.id.text_price);
            }
        }
    }
}
