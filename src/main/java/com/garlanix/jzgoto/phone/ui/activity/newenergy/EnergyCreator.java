package com.garlanix.jzgoto.phone.ui.activity.newenergy;

import android.app.Activity;

/**
 * Follows an order that the product screen has just created: its id is handed back so that the
 * part asks for the order's state with it, whether the order is new (needQuery) or one the part
 * had asked about before.
 */
public class EnergyCreator {

    public interface Callback {
        void onOrderId(String orderId);
    }

    private final Activity activity;
    private final int productId;
    private final Callback callback;

    public EnergyCreator(Activity activity, int productId, Callback callback) {
        this.activity = activity;
        this.productId = productId;
        this.callback = callback;
    }

    /**
     * A null model or a finishing activity ends the call with no callback. Otherwise the order id
     * goes to the callback as text, whatever needQuery says.
     */
    public void create(com.garlanix.jzgoto.phone.model.newenergy.NewEnergyCreateBean model, boolean needQuery) {
        if (model == null || activity.isFinishing()) {
            return;
        }
        callback.onOrderId(String.valueOf(model.getOrderId()));
    }
}
