/*
 * Holds one set of monthly cost figures as strings, a total and five component amounts, each with
 * its own getter and setter and no calculation.
 */
package com.garlanix.jzgoto.phone.model.newbuycarvaluation;

import java.io.Serializable;

public class OldCarCostBean implements Serializable {
    /**
     * MonthSumCost is stored, not derived: setting the five components leaves it unchanged. A
     * caller that edits a component must set the total too; components of 100, 200, 50, 30 and 20
     * only show a total of "400" if that string is set explicitly.
     */
    private String MonthSumCost;
    private String MonthDepreciations;
    private String MonthInsurances;
    private String MonthOils;
    private String MonthTaxs;
    private String MonthMaintences;

    public String getMonthSumCost() {
        return MonthSumCost;
    }

    public void setMonthSumCost(String monthSumCost) {
        MonthSumCost = monthSumCost;
    }

    public String getMonthDepreciations() {
        return MonthDepreciations;
    }

    public void setMonthDepreciations(String monthDepreciations) {
        MonthDepreciations = monthDepreciations;
    }

    public String getMonthInsurances() {
        return MonthInsurances;
    }

    public void setMonthInsurances(String monthInsurances) {
        MonthInsurances = monthInsurances;
    }

    public String getMonthOils() {
        return MonthOils;
    }

    public void setMonthOils(String monthOils) {
        MonthOils = monthOils;
    }

    public String getMonthTaxs() {
        return MonthTaxs;
    }

    public void setMonthTaxs(String monthTaxs) {
        MonthTaxs = monthTaxs;
    }

    public String getMonthMaintences() {
        return MonthMaintences;
    }

    public void setMonthMaintences(String monthMaintences) {
        MonthMaintences = monthMaintences;
    }
}
