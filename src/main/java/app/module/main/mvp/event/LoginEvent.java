package app.module.main.mvp.event;

import com.garlanix.jzgoto.phone.base.BaseEvent;

/**
 * A sign-in has ended; success tells whether the user is now signed in.
 */
public class LoginEvent extends BaseEvent {
    /**
     * False by default; a sender must set it for a successful sign-in.
     */
    public boolean success;
}
