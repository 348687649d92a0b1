package app.core.biz.mvp.event;

import com.garlanix.jzgoto.phone.base.BaseEvent;

/** Posted (sticky) when a new-energy report screen is left, so the product screen can reset. */
public class CloseReportEvent extends BaseEvent {
}
