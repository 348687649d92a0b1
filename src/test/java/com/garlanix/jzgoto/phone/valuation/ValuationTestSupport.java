package com.garlanix.jzgoto.phone.valuation;

import java.util.Map;

import standin.ValuationRoutes;

/** What the valuation routes of the stand-in server saw. */
public final class ValuationTestSupport {

    private ValuationTestSupport() {
    }

    /** The last request the valuation routes saw at this endpoint, or null. */
    static Map<String, String> lastSeen(String endpoint) {
        synchronized (ValuationRoutes.SEEN) {
            for (int i = ValuationRoutes.SEEN.size() - 1; i >= 0; i--) {
                if (endpoint.equals(ValuationRoutes.SEEN.get(i).get("endpoint"))) {
                    return ValuationRoutes.SEEN.get(i);
                }
            }
        }
        return null;
    }
}
