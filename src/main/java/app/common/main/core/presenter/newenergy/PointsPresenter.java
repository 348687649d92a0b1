package app.common.main.core.presenter.newenergy;

import com.garlanix.jzgoto.phone.model.newenergy.JF2NotEnoughBean;
import com.garlanix.jzgoto.phone.model.newenergy.JF2ProductBean;
import com.garlanix.jzgoto.phone.model.newenergy.JFBaseBean;
import com.garlanix.jzgoto.phone.model.newenergy.JFRechargeDetailBean;
import com.garlanix.jzgoto.phone.model.newenergy.JFRechargeRecordBean;
import com.garlanix.jzgoto.phone.model.newenergy.JFResponseBean;
import com.garlanix.jzgoto.phone.model.newenergy.JFUseRecordBean;
import com.garlanix.jzgoto.phone.net.ApiManager;
import com.garlanix.jzgoto.phone.net.RequestFailedAction;
import com.garlanix.jzgoto.phone.net.RequestSuccessAction;

import java.util.Map;

import app.common.main.core.view.newenergy.PointsView;
import app.core.base.http.RxTransformers;
import app.core.base.mvp.ValuationBasePresenter;
import app.network.http.DataResponse;

/**
 * The points account of the new-energy products: balance and product price, paying a product with
 * points, the recharge choices, the recharge and use records and one recharge's detail. Each
 * answer goes to the view's onDataLoaded.
 */
public class PointsPresenter extends ValuationBasePresenter<PointsView<JFBaseBean>> {

    /**
     * The view is held until detachView; answers that arrive after that are dropped in deliver.
     */
    public PointsPresenter(PointsView<JFBaseBean> view) {
        super(view);
    }

    /** 积分余额和产品所需积分 */
    public void requestPointsInfo(Map<String, String> params) {
        // RequestFailedAction gets the view as it is when the request starts, not when it fails.
        ApiManager.getApiServer().getPointsInfo(params).compose(RxTransformers.applySchedulers())
                .subscribe(new RequestSuccessAction<DataResponse<JF2ProductBean>>() {
                    @Override
                    public void onSuccess(DataResponse<JF2ProductBean> response) {
                        // Every answer type goes through deliver, so each must be a JFBaseBean;
                        // the view tells them apart by class.
                        deliver(response.getData());
                    }
                }, new RequestFailedAction(getView()));
    }

    /** 用积分支付产品；积分不足时回答需要充值的积分和金额 */
    public void requestPayOrder(Map<String, String> params) {
        ApiManager.getApiServer().payByPoints(params).compose(RxTransformers.applySchedulers())
                .subscribe(new RequestSuccessAction<DataResponse<JF2NotEnoughBean>>() {
                    @Override
                    public void onSuccess(DataResponse<JF2NotEnoughBean> response) {
                        // When points are short the data names the points and money to recharge,
                        // so the view reads it rather than assuming the payment went through.
                        deliver(response.getData());
                    }
                }, new RequestFailedAction(getView()));
    }

    /** 积分充值档位 */
    public void loadRechargeOptions(Map<String, String> params) {
        ApiManager.getApiServer().getRechargeList(params).compose(RxTransformers.applySchedulers())
                .subscribe(new RequestSuccessAction<DataResponse<JFResponseBean>>() {
                    @Override
                    public void onSuccess(DataResponse<JFResponseBean> response) {
                        deliver(response.getData());
                    }
                }, new RequestFailedAction(getView()));
    }

    /** 积分充值记录，一页 */
    public void loadRechargeRecords(Map<String, String> params) {
        // Returns one page only; which page is set by the caller's params.
        ApiManager.getApiServer().getRechargeRecords(params).compose(RxTransformers.applySchedulers())
                .subscribe(new RequestSuccessAction<DataResponse<JFRechargeRecordBean>>() {
                    @Override
                    public void onSuccess(DataResponse<JFRechargeRecordBean> response) {
                        deliver(response.getData());
                    }
                }, new RequestFailedAction(getView()));
    }

    /** 积分消费记录，一页 */
    public void loadUseRecords(Map<String, String> params) {
        ApiManager.getApiServer().getUseRecords(params).compose(RxTransformers.applySchedulers())
                .subscribe(new RequestSuccessAction<DataResponse<JFUseRecordBean>>() {
                    @Override
                    public void onSuccess(DataResponse<JFUseRecordBean> response) {
                        deliver(response.getData());
                    }
                }, new RequestFailedAction(getView()));
    }

    /** 一次充值的详情 */
    public void loadRechargeDetail(Map<String, String> params) {
        ApiManager.getApiServer().getRechargeDetail(params).compose(RxTransformers.applySchedulers())
                .subscribe(new RequestSuccessAction<DataResponse<JFRechargeDetailBean>>() {
                    @Override
                    public void onSuccess(DataResponse<JFRechargeDetailBean> response) {
                        deliver(response.getData());
                    }
                }, new RequestFailedAction(getView()));
    }

    /**
     * Runs on the main thread (applySchedulers), so the view can be touched here. A null view
     * means the screen was detached, and the answer is dropped.
     */
    private void deliver(JFBaseBean bean) {
        if (getView() != null) {
            getView().onDataLoaded(bean);
        }
    }
}
