package lib.common.event.pay.result;

import com.garlanix.jzgoto.phone.base.BaseEvent;

/**
 * Posted (sticky) when the WeChat pay result screen is left: whether the payment went through and
 * the pay type it was for (0 order, 1 points recharge, 2 points for an amount).
 */
public class PayResultEvent extends BaseEvent {

    /**
     * The fields are final, so a sticky event still reads as posted when it is delivered late.
     */
    public final boolean success;
    public final int payType;

    /**
     * Private, so instances come only from create.
     */
    private PayResultEvent(boolean success, int payType) {
        this.success = success;
        this.payType = payType;
    }

    public static PayResultEvent create(boolean success, int payType) {
        return new PayResultEvent(success, payType);
    }
}
