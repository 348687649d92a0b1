package app.module.main.mvp.view;

import com.garlanix.jzgoto.phone.model.ToolsStatusVo;
import com.garlanix.jzgoto.phone.model.buycar.BuyCarDetailResult;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.NewCarOfferBean;
import com.garlanix.jzgoto.phone.model.valuation.ValuationDetails;

import java.util.List;

/**
 * The quick valuation page (ValuationQuickFragment) as its presenter sees it: the valuation count
 * and the end of a request.
 */
public interface HomeView {
    void onBuyCarDetailLoaded(BuyCarDetailResult result);

    /**
     * Called alone on a failed request; onRequestComplete is not called then.
     */
    void onRequestError();

    void onRequestComplete();

    void onCarOfferLoaded(NewCarOfferBean result);

    void onValuationDetailsLoaded(ValuationDetails result);

    void onToolsStatusLoaded(List<ToolsStatusVo> result);
}
