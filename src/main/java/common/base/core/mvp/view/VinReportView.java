package common.base.core.mvp.view;

import com.garlanix.jzgoto.phone.model.vinrecognition.AdvanceOrderBean;
import com.garlanix.jzgoto.phone.model.vinrecognition.BaseRecordBean;
import com.garlanix.jzgoto.phone.model.vinrecognition.OrderNoBean;
import com.garlanix.jzgoto.phone.model.vinrecognition.VinQueryReportBean;

import app.core.base.view.LoadingView;

/** A screen of VIN query orders: a VIN's open order, a new order to pay, a report, the order list. */
public interface VinReportView extends LoadingView {

    /** The open order of the VIN (null when it has none), or the reply to a deletion. */
    void onOrderNoLoaded(OrderNoBean result, String vin);

    void showVinReport(String orderId, VinQueryReportBean result);

    void showRecords(BaseRecordBean result);

    /** A new order, to be paid; only the query screen makes one. */
    default void onAdvanceOrder(AdvanceOrderBean result) {
    }
}
