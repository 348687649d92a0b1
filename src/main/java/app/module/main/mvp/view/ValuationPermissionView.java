package app.module.main.mvp.view;

import com.garlanix.jzgoto.phone.model.valuation.ValuationPermissionBean;

/**
 * A screen that asks whether the user may value a car now.
 */
public interface ValuationPermissionView {
    /**
     * Gets the server's answer on the main thread; failures are toasted instead.
     */
    void onPermissionResult(ValuationPermissionBean result);
}
