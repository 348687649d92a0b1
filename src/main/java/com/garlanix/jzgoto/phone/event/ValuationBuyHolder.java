/*
 * Has no factory; callers assign the ValuationBuyActivity reference and the enabled flag, which
 * default to null and false.
 */
package com.garlanix.jzgoto.phone.event;

import com.garlanix.jzgoto.phone.base.PlaceholderBase;
import com.garlanix.jzgoto.phone.ui.activity.buycarvaluation.ValuationBuyActivity;

public class ValuationBuyHolder extends PlaceholderBase {
    public ValuationBuyActivity activity;
    public boolean enabled;
}
