package module.client.app.core.event;

/**
 * Posted (sticky) when a report page has shown its valuation; success tells whether it did.
 */
public class ValuationEvent2 {

    public boolean success;

    /**
     * success is false by default until this sets it.
     */
    public static ValuationEvent2 create(boolean success) {
        ValuationEvent2 event = new ValuationEvent2();
        event.success = success;
        return event;
    }
}
