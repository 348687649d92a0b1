package com.garlanix.jzgoto.phone.model.valuation;

import java.io.Serializable;

/**
 * The prices of one future month: dealer-to-consumer, dealer-to-dealer and consumer-to-dealer, each
 * at the A, B and C grade.
 */
public class ScrapValueBean implements Serializable {

    private String Month;
    /**
     * Each Prices object is null when the answer lacks it, so check it before calling getA, getB
     * or getC.
     */
    private Prices B2CPrices;
    private Prices B2BPrices;
    private Prices C2BPrices;

    public String getMonth() {
        return Month;
    }

    public Prices getB2CPrices() {
        return B2CPrices;
    }

    public Prices getB2BPrices() {
        return B2BPrices;
    }

    public Prices getC2BPrices() {
        return C2BPrices;
    }

    /**
     * A, B and C each hold one grade's price as text, with only getters.
     */
    public static class Prices implements Serializable {
        private String A;
        private String B;
        private String C;

        public String getA() {
            return A;
        }

        public String getB() {
            return B;
        }

        public String getC() {
            return C;
        }

    }
}
