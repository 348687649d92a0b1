package com.garlanix.jzgoto.phone.ui.activity.buycar;

import android.text.TextUtils;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.base.BaseMvpActivity;
import com.garlanix.jzgoto.phone.model.buycar.AddConcernResult;
import com.garlanix.jzgoto.phone.model.buycar.BuyCarDetailResult;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.NewBuyCarValuationData;
import com.garlanix.jzgoto.phone.presenter.BuyCarDetailPresenter;
import com.garlanix.jzgoto.phone.utils.ActivityNavigator;
import com.garlanix.jzgoto.phone.utils.ToastUtils;
import com.garlanix.jzgoto.phone.view.BuyCarDetailView;
import com.garlanix.jzgoto.phone.widget.buycar.BuyCarDetailUserLikeView;

import app.network.http.BaseResponse;

/**
 * A car source's detail as the car lists and the saved cars hand it over (extra
 * "get_buycar_detail"): the model, and the models that users who liked it also liked.
 */
public class BuyCarDetailActivity extends BaseMvpActivity<BuyCarDetailView, BuyCarDetailPresenter> implements BuyCarDetailView {

    private TextView titleText;
    private BuyCarDetailUserLikeView userLikeView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buycar_detail_layout;
    }

    @Override
    protected BuyCarDetailPresenter createPresenter() {
        return new BuyCarDetailPresenter(this);
    }

    @Override
    protected void initViews() {
        titleText = findViewById(R.id.view_title_textView);
        userLikeView = findViewById(R.id.buycar_detail_userLikeView);
        findViewById(R.id.view_title_return_textView).setOnClickListener(v -> finish());
        // The detail comes only from the intent. Without it the title stays empty.
        showDetail((BuyCarDetailResult) getIntent().getSerializableExtra("get_buycar_detail"));
    }

    @Override
    public void showDetail(BuyCarDetailResult result) {
        if (result == null) {
            return;
        }
        titleText.setText(result.getModelName());
        if (result.getFirstLikeModelList() != null && !result.getFirstLikeModelList().isEmpty()) {
            // The like view is touched only when there are first liked models, and its auto scroll
            // is stopped before new data is bound.
            userLikeView.stopAutoScroll();
            userLikeView.bindData(result);
        }
    }

    @Override
    public void showConcern(AddConcernResult result) {
        // AddConcernResult is passed as a BaseResponse, and only its message is shown.
        showMessage(result);
    }

    @Override
    public void showDetailError(BaseResponse response) {
        showMessage(response);
    }

    @Override
    public void showValuation(NewBuyCarValuationData result) {
        ActivityNavigator.openBuyCarValuation(this, result);
    }

    @Override
    public void showConcernError(BaseResponse response) {
        showMessage(response);
    }

    private void showMessage(BaseResponse response) {
        // A null response or an empty message shows no toast.
        if (response != null && !TextUtils.isEmpty(response.getMessage())) {
            ToastUtils.show(response.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopped after super.onDestroy, as the screen goes.
        userLikeView.stopAutoScroll();
    }
}
