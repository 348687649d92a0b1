package com.garlanix.jzgoto.phone.ui.fragment.newenergy;

import com.garlanix.jzgoto.phone.model.newenergy.OcrImageData;
import com.garlanix.jzgoto.phone.model.newenergy.VinQueryResults;

/** Told what the driving-licence recognition found: the VIN, the licence's data, the car styles. */
public interface OrderView {

    void onVinResult(String vin);

    /**
     * The licence's data as read. The VIN alone also arrives through onVinResult.
     */
    void onOcrImageData(OcrImageData data);

    void onVinQueryResults(VinQueryResults results);
}
