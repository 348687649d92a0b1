package module.client.app.core.view;

import com.garlanix.jzgoto.phone.model.valuation.ValuationPermissionBean;

import app.core.base.view.LoadingView;

/**
 * The valuation report screen: the server's answer whether the user may see a report now.
 */
public interface ValuationReportView extends LoadingView {

    void onReportReady();

    /** status 205: no valuations left today (msg tells why); 206: share to get one; else shown. */
    void onValuationPermission(ValuationPermissionBean bean);
}
