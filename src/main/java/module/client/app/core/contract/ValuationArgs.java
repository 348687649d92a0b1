package module.client.app.core.contract;

import java.util.Map;

/**
 * What the valuation report screen hands its report pages: the request of a report (the car
 * chosen, with the operation asked) and whether the report is replayed from the history.
 */
public interface ValuationArgs {

    /** The signed request of the operation ("buyCarAppraise" or "sellCarAppraise"). */
    Map<String, String> fetchReportData(String op);

    /**
     * True for a report replayed from the history, false for one newly requested.
     */
    boolean isRecordReport();

    /** A page's views are ready: once every page is, the screen loads the current one. */
    void onDataLoaded();
}
