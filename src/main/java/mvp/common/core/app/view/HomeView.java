package mvp.common.core.app.view;

import com.garlanix.jzgoto.phone.model.ToolsStatusVo;
import com.garlanix.jzgoto.phone.model.buycar.BuyCarDetailResult;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.NewCarOfferBean;
import com.garlanix.jzgoto.phone.model.valuation.ValuationDetails;

import java.util.List;

/**
 * The home page (HomeMVPFragment) as its presenter sees it: the home tools, banners and news, the
 * tools' status, and a failed request.
 */
public interface HomeView {
    void onOfferLoaded(NewCarOfferBean newCarOfferBean);

    void onBuyCarDetailLoaded(BuyCarDetailResult result);

    void onRequestStart();

    /**
     * msg is the failure's message and may be null.
     */
    void onRequestFailed(String msg);

    void onToolsStatusLoaded(List<ToolsStatusVo> toolsStatusVoList);

    /**
     * The answer of loadBannerList: banners, tools and news in one object.
     */
    void onValuationDetailsLoaded(ValuationDetails valuationDetails);
}
