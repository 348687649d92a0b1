/*
 * Mutable, serializable holder of a product's point cost, a remaining point count, two text fields
 * and a list of report module names. Nothing here checks or derives any value.
 */
package com.garlanix.jzgoto.phone.model.newenergy;

import java.io.Serializable;
import java.util.List;

/**
 * Extends JFBaseBean, which adds no members; the list it holds must also be serializable for this
 * bean to be written.
 */
public class JF2ProductBean extends JFBaseBean implements Serializable {
    String preferentialContent;
    String productDiscountContent;
    int productPoints;
    /**
     * Stored and returned by reference with no copy, so a caller's later changes to the list show
     * up here; null until set.
     */
    List<String> reportModule;
    int restPoints;

    public String getPreferentialContent() {
        return preferentialContent;
    }

    public String getProductDiscountContent() {
        return productDiscountContent;
    }

    public int getProductPoints() {
        return productPoints;
    }

    public List<String> getReportModule() {
        return reportModule;
    }

    public int getRestPoints() {
        return restPoints;
    }

    public void setPreferentialContent(String preferentialContent) {
        this.preferentialContent = preferentialContent;
    }

    public void setProductDiscountContent(String productDiscountContent) {
        this.productDiscountContent = productDiscountContent;
    }

    public void setProductPoints(int productPoints) {
        this.productPoints = productPoints;
    }

    public void setReportModule(List<String> reportModule) {
        this.reportModule = reportModule;
    }

    public void setRestPoints(int restPoints) {
        this.restPoints = restPoints;
    }
}
