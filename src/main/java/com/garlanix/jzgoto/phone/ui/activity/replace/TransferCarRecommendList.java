/*
 * Shows a list of recommended replacement car models for a car being sold, and opens a detail
 * screen for a tapped row. initViews reads two Serializable extras and, when the network is up,
 * asks the presenter for the list using the signed map from buildListParams. The presenter answers
 * through showRecommend or getTransferCarListFailed. A row tap stores the row's position and ids
 * in fields and requests the detail with getContentRoot, and showRecommendDetail hands the result
 * to openDetail, which reads those same fields again. Each params builder shows the loading
 * dialog, and every presenter callback dismisses it.
 */
package com.garlanix.jzgoto.phone.ui.activity.replace;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.jzgoto.phone.utils.EmptyUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.base.BaseMvpActivity;
import com.garlanix.jzgoto.phone.model.replace.TransferCarListParam;
import com.garlanix.jzgoto.phone.model.replace.TransferCarRecommendBean;
import com.garlanix.jzgoto.phone.model.replace.TransferCarRecommendDetailResult;
import com.garlanix.jzgoto.phone.model.valuation.ValuationSellCarResult;
import com.garlanix.jzgoto.phone.presenter.TransferCarPresenter;
import com.garlanix.jzgoto.phone.utils.ActivityNavigator;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.garlanix.jzgoto.phone.utils.SignUtils;
import com.garlanix.jzgoto.phone.utils.ToastUtils;
import com.garlanix.jzgoto.phone.view.TransferCarView;

import app.network.http.DataResponse;
import app.network.http.ListResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import secondcar.jzg.jzglib.app.BaseApp;

/**
 * 置换列表
 */
public class TransferCarRecommendList extends BaseMvpActivity<TransferCarView, TransferCarPresenter> implements TransferCarView {
    /**
     * Bound by the view binding and also routed to onClick, where it opens the full car list; it
     * stays hidden while the list is empty or the network is down.
     */
    @BindView(R.id.btnAllCar)
    Button btnAllCar;
    @BindView(R.id.recomendListView)
    RecyclerView recomendListView;
    /**
     * Looked up by hand in initViews rather than bound, and shown only when the list response
     * holds no items.
     */
    private ImageView netErrorView;

    LinearLayoutManager layoutManager;


    RecommendAdapter adapter;

    /**
     * The same list instance is handed to the adapter, so openDetail can index it with
     * clickedPosition and get the row the user tapped.
     */
    List<TransferCarRecommendBean> recommendBeans;


    @Override
    protected TransferCarPresenter createPresenter() {
        return new TransferCarPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfercar_recommend_list;
    }

    @Override
    protected void initViews() {
        setStatusBarColor(getResources().getColor(R.color.color_back_blue));

        netErrorView = (ImageView) findViewById(R.id.city_netErrorView);
        LinearLayout allView = (LinearLayout) findViewById(R.id.ll_all);

        netErrorView.setVisibility(View.GONE);


        // Both extras are needed: buildListParams reads transferCarListParam and sellCarValuation
        // at once, and getContentRoot and openDetail read them again later.
        transferCarListParam = (TransferCarListParam) this.getIntent().getSerializableExtra("transferCarListParam");
        sellCarValuation = (ValuationSellCarResult) getIntent().getSerializableExtra("sellcarValuation");

        // Without network no request is sent and no loading dialog appears, because
        // buildListParams is what shows it; only the button is hidden and a toast is shown.
        if (BaseApp.networkAvailable) {
            presenter.loadTransferCarList(buildListParams());
        } else {
            btnAllCar.setVisibility(View.GONE);

            ToastUtils.show(R.string.error_net);

        }

    }

    /**
     * Success callback for the list request. A non-empty list gets a fresh layout manager and
     * adapter on each call; an empty one shows the error image and hides the all-cars button.
     */
    @Override
    public void showRecommend(ListResponse<TransferCarRecommendBean> data) {
        DialogUtils.dismissLoading();
        recommendBeans = data.getData();

        if (!EmptyUtils.isEmpty(data) && !EmptyUtils.isEmpty(data.getData()) && data.getData().size() != 0) {
            netErrorView.setVisibility(View.GONE);
            btnAllCar.setVisibility(View.VISIBLE);
            layoutManager = new LinearLayoutManager(this);
            recomendListView.setLayoutManager(layoutManager);
            adapter = new RecommendAdapter(getApplicationContext(), recommendBeans,
                    sellCarValuation);
            recomendListView.setAdapter(adapter);
            adapter.setOnItemClickListener(new TransferCarRecommendList.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    // The position comes from the tag that onBindViewHolder set on the row view,
                    // which is the same value the adapter passes in as position.
                    clickedPosition = (int) v.getTag();
                    // The names come from the valuation of the car being sold, while the ids come
                    // from the tapped recommendation, so the detail request mixes the two.
                    makeName = sellCarValuation.getMakeName();
                    modelName = sellCarValuation.getModelName();
                    Log.d("mPosition", "position:" + v.getTag());
                    Log.d("mPosition", "makeName:" + makeName);
                    Log.d("mPosition", "modelName:" + modelName);
                    makeId = recommendBeans.get((int) v.getTag()).getMakeId();
                    modelId = recommendBeans.get((int) v.getTag()).getModelId();
                    Log.d("mPosition", "makeId:" + makeId);
                    Log.d("mPosition", "modelId:" + modelId);
                    // getContentRoot also shows the loading dialog, which showRecommendDetail or
                    // getTransferCarDetailFailed later dismiss.
                    presenter.loadTransferCarDetail(getContentRoot());
                }
            });
        }

        // Example: a response whose list is empty fails the first test and passes this one, so the
        // error image becomes visible and the button is hidden.
        if (EmptyUtils.isEmpty(data) || EmptyUtils.isEmpty(data.getData()) || data.getData().size() == 0) {
            netErrorView.setVisibility(View.VISIBLE);
            btnAllCar.setVisibility(View.GONE);
        }

    }

    /**
     * Fills the detail from three sources: the tapped row gives the names and the guide price (for
     * example "12.5" becomes "12.5万"), and transferCarListParam gives the sold car's ids, city,
     * registration date and mileage. The tapped row's own makeId and modelId travel as separate
     * extras. clickedPosition must still be valid in recommendBeans.
     */
    protected void openDetail(DataResponse<TransferCarRecommendDetailResult> data) {
        Intent intent = new Intent(this, TransferCarRecommendDetail.class);
        TransferCarRecommendDetailResult detail = data.getData();
        detail.setFullName(recommendBeans.get(clickedPosition).getMakeName() + " " + recommendBeans.get(clickedPosition).getModelName());
        detail.setMakeName(recommendBeans.get(clickedPosition).getMakeName());
        detail.setModelName(recommendBeans.get(clickedPosition).getModelName());
        detail.setFromFragment(transferCarListParam.isFromValuation());
        detail.setGuidePrice(recommendBeans.get(clickedPosition).getPrice() + "万");
        detail.setModelId(transferCarListParam.getModelId());
        detail.setMakeId(transferCarListParam.getMakeId());
        detail.setStyleId(transferCarListParam.getStyleId());
        detail.setCityId(transferCarListParam.getCityId());
        detail.setRegDate(transferCarListParam.getRegdate());
        detail.setMileAge(transferCarListParam.getMileAge());

        intent.putExtra("transferCarRecommendDetail", detail);
        intent.putExtra("sellcarValuation", sellCarValuation);
        intent.putExtra("makeId", makeId);
        intent.putExtra("modelId", modelId);

        startActivity(intent);
    }


    /**
     * Only dismisses the dialog; no message is shown and the screen keeps its current state.
     */
    @Override
    public void getTransferCarListFailed() {
        DialogUtils.dismissLoading();
    }

    @Override
    public void showRecommendDetail(DataResponse<TransferCarRecommendDetailResult> data) {
        DialogUtils.dismissLoading();
        openDetail(data);
    }


    /**
     * Unlike the list failure, this path tells the user with a message dialog.
     */
    @Override
    public void getTransferCarDetailFailed() {
        DialogUtils.dismissLoading();
        DialogUtils.showMessage(TransferCarRecommendList.this, getResources().getString(R.string.error_noConnect));
    }


    /**
     * Any click that is not on btnAllCar, which here means tvBack, closes the screen. The filter
     * arguments are passed by position, and their meaning is defined by ActivityNavigator.
     */
    @OnClick({R.id.btnAllCar, R.id.tvBack})
    public void onClick(View view) {
        if (view.getId() == R.id.btnAllCar) {
            ActivityNavigator.openBuyCarListByFilter(
                    TransferCarRecommendList.this, "2", "0", "",
                    "", "", "", ""
                    , "", "", "");
        } else {
            finish();
        }
    }

    /**
     * An inner class, so it can reach the activity. The constructor's context and sellCarValuation
     * arguments are not stored. The adapter itself is the click listener for every row view.
     */
    public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.RecommendViewHolder>
            implements View.OnClickListener {
        private final List<TransferCarRecommendBean> items;
        /**
         * Written only in onClick, from the row view's tag.
         */
        private int selectedPosition;
        private TransferCarRecommendList.OnItemClickListener itemClickListener = null;

        public RecommendAdapter(Context context,
                                final List<TransferCarRecommendBean> items, ValuationSellCarResult sellCarValuation) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void setOnItemClickListener(TransferCarRecommendList.OnItemClickListener listener) {
            this.itemClickListener = listener;
        }

        /**
         * A non-null, non-empty image string is parsed as a URI for the SimpleDraweeView;
         * otherwise the default drawable is shown. The name is set when at least one of its parts
         * is non-empty, and the price is set only when it is non-empty. The position tag is set
         * last for onClick to read.
         */
        @Override
        public void onBindViewHolder(RecommendViewHolder vh, int position) {
            if (items.get(position).getImage() != null && !"".equals(items.get(position).getImage())) {
                vh.carImage.setImageURI(Uri.parse(items.get(position).getImage()));
            } else {
                vh.carImage.setImageResource(R.drawable.jingzhengu_moren);
            }
            if (!EmptyUtils.isEmpty(items.get(position).getMakeName()) || !EmptyUtils.isEmpty(items.get(position).getModelName()))
                vh.fullNameText.setText(items.get(position).getMakeName() + " " + items.get(position).getModelName());
            if (!EmptyUtils.isEmpty(items.get(position).getPrice()))
                vh.priceText.setText(items.get(position).getPrice() + "万");
            vh.itemView.setTag(position);
        }

        @Override
        public RecommendViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_transfercar_recommend_list, parent, false);
            RecommendViewHolder vh = new RecommendViewHolder(view);
            // One shared listener serves all rows; it tells rows apart by the tag set during
            // binding.
            view.setOnClickListener(this);
            return vh;
        }

        @Override
        public void onClick(View view) {
            // Taps that arrive before setOnItemClickListener has been called are ignored.
            if (itemClickListener != null) {
                selectedPosition = (int) view.getTag();
                itemClickListener.onItemClick(view, selectedPosition);
            }
        }

        public class RecommendViewHolder extends RecyclerView.ViewHolder {
            private final SimpleDraweeView carImage;
            private final TextView fullNameText;
            private final TextView priceText;

            public RecommendViewHolder(View v) {
                super(v);
                carImage = (SimpleDraweeView) v.findViewById(R.id.imageCar);
                fullNameText = (TextView) v.findViewById(R.id.fullname);
                priceText = (TextView) v.findViewById(R.id.price);
            }
        }
    }

    /**
     * Row tap callback; pos carries the value of the row view's tag.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int pos);
    }

    /**
     * Written by the row click handler before the detail request, then read by getContentRoot and,
     * once the response arrives, by openDetail.
     */
    private int clickedPosition;
    private String makeId;
    private String modelId;
    private String makeName;
    private String modelName;


    private ValuationSellCarResult sellCarValuation;
    TransferCarListParam transferCarListParam;

    /**
     * Builds the signed parameters for the detail request. The signature is computed over
     * contentRoot, which holds the same keys and values as result except "sign", so the sign
     * covers every other field that is sent. It shows the loading dialog as a side effect.
     */
    private Map<String, Object> getContentRoot() {
        DialogUtils.showLoading(this);
        Map<String, Object> contentRoot = new HashMap<String, Object>();
        contentRoot.put("op", "recommendModelDetail");
        contentRoot.put("makeName", makeName);
        contentRoot.put("modelName", modelName);
        contentRoot.put("modelId", modelId);
        contentRoot.put("cityId", sellCarValuation.getCityId());
        contentRoot.put("b2cbPrice", sellCarValuation.getC2BBMidPrice());
        contentRoot.put("v", "1.0");
        Map<String, Object> result = new HashMap<>();
        result.put("op", "recommendModelDetail");
        result.put("modelId", modelId);
        result.put("cityId", sellCarValuation.getCityId());
        result.put("b2cbPrice", sellCarValuation.getC2BBMidPrice());
        result.put("v", "1.0");
        result.put("makeName", makeName);
        result.put("modelName", modelName);
        result.put("sign", SignUtils.sign(contentRoot));
        Log.d("transCarDetPar", "fromRecommendList:" + result.toString());
        return result;

    }

    /**
     * Same signing pattern as getContentRoot, for the "recommendModelList" request. The model data
     * comes from transferCarListParam and the city from sellCarValuation.
     */
    private Map<String, Object> buildListParams() {
        DialogUtils.showLoading(this);
        Map<String, Object> contentRoot = new HashMap<String, Object>();
        contentRoot.put("op", "recommendModelList");
        contentRoot.put("modelId", transferCarListParam.getModelId());
        contentRoot.put("modelLevelId", transferCarListParam.getModelLevelId());
        contentRoot.put("cityId", sellCarValuation.getCityId());
        contentRoot.put("cityName", sellCarValuation.getCityName());
        contentRoot.put("msrp", transferCarListParam.getMsrp());
        contentRoot.put("v", "1.0");
        Map<String, Object> result = new HashMap<String, Object>();
        result.put("op", "recommendModelList");
        result.put("modelId", transferCarListParam.getModelId());
        result.put("modelLevelId", transferCarListParam.getModelLevelId());
        result.put("cityId", sellCarValuation.getCityId());
        result.put("cityName", sellCarValuation.getCityName());
        result.put("msrp", transferCarListParam.getMsrp());
        result.put("v", "1.0");
        result.put("sign", SignUtils.sign(contentRoot));
        Log.d("transferCarList", result.toString());
        return result;
    }


}
