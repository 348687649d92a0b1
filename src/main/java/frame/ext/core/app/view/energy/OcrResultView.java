package frame.ext.core.app.view.energy;

import com.garlanix.jzgoto.phone.model.newenergy.JF2ProductBean;
import com.garlanix.jzgoto.phone.model.newenergy.NewEnergyCreateBean;

import app.core.base.view.LoadingView;

/**
 * A new-energy product screen (battery valuation, battery report): told the product found for a
 * VIN, a new order, and the state of an order it asked about.
 */
public interface OcrResultView extends LoadingView {

    /**
     * Called before the order for the same product is requested.
     */
    void showProduct(JF2ProductBean product);

    void onOrderCreated(NewEnergyCreateBean data);

    /**
     * statusCode is the status of the response envelope, not a field of data.
     */
    void onOrderStatus(int statusCode, NewEnergyCreateBean data);
}
