package app.module.car.core.event;

import com.garlanix.jzgoto.phone.base.BaseEvent;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.NewBuyCarValuationData;
import com.garlanix.jzgoto.phone.model.valuation.ValuationSellCarResult;

/**
 * Posted (sticky) when a valuation has been loaded: the buy valuation in data, the sell
 * valuation in result.
 */
public class ValuationEvent extends BaseEvent {

    /**
     * Unset fields stay null, so a reader checks the one it expects to be filled.
     */
    private NewBuyCarValuationData data;
    private ValuationSellCarResult result;

    public NewBuyCarValuationData getData() {
        return data;
    }

    public void setData(NewBuyCarValuationData data) {
        this.data = data;
    }

    public ValuationSellCarResult getResult() {
        return result;
    }

    public void setResult(ValuationSellCarResult result) {
        this.result = result;
    }
}
