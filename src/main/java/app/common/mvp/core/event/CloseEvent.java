package app.common.mvp.core.event;

import com.garlanix.jzgoto.phone.base.BaseEvent;

/**
 * Asks the account information screens to close: with flag set and type 1 they finish.
 */
public class CloseEvent extends BaseEvent {

    /**
     * Both fields start false and 0, so a sender must set them.
     */
    public boolean flag;

    public int type;
}
