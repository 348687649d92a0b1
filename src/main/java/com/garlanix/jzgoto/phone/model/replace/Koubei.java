/*
 * Carries one model's word-of-mouth summary: an average score, per-aspect scores, merit and
 * demerit lists, and a link. All of it is filled through setters and read back unchanged through
 * getters. Every score is stored as a String, and the class is Serializable so it can travel
 * inside TransferCarRecommendDetailResult, which keeps it in its koubei field.
 */
package com.garlanix.jzgoto.phone.model.replace;

import java.io.Serializable;
import java.util.List;

/**
 * 口碑信息
 */
public class Koubei implements Serializable{

    /**
     * averageScore and each aspect score below are strings, so ordering or averaging them requires
     * parsing by the caller.
     */
    private String averageScore;
    private String oysterSauce;
    private String power;
    private String control;
    private String configure;
    private String avgFuel;
    private String space;
    private String comfortDegree;
    private String appearance;
    private String interior;
    private String performanceCost;
    /**
     * merits and demerits hold the very list objects passed to the setters, so changes the caller
     * makes after setting them show through the getters.
     */
    private List<String> merits;
    private List<String> demerits;
    private String kouBeiUrl;
    private String oysterSauceLow;
    private String oysterSauceUp;

    public String getAppearance() {
        return appearance;
    }

    public String getAverageScore() {
        return averageScore;
    }

    public String getAvgFuel() {
        return avgFuel;
    }

    public String getComfortDegree() {
        return comfortDegree;
    }

    /**
     * The declared return type is Object although the field is a String, so callers need a cast or
     * toString to use the value as text.
     */
    public Object getConfigure() {
        return configure;
    }

    public String getControl() {
        return control;
    }

    public List<String> getDemerits() {
        return demerits;
    }

    public String getInterior() {
        return interior;
    }

    public String getKouBeiUrl() {
        return kouBeiUrl;
    }

    public List<String> getMerits() {
        return merits;
    }

    public String getOysterSauce() {
        return oysterSauce;
    }

    /**
     * oysterSauceLow here, and oysterSauceUp below, also come back typed as Object although both
     * fields are String, so a cast is needed to read them as text.
     */
    public Object getOysterSauceLow() {
        return oysterSauceLow;
    }

    public Object getOysterSauceUp() {
        return oysterSauceUp;
    }

    public String getPerformanceCost() {
        return performanceCost;
    }

    public String getPower() {
        return power;
    }

    public String getSpace() {
        return space;
    }

    public void setAppearance(String appearance) {
        this.appearance = appearance;
    }

    public void setAverageScore(String averageScore) {
        this.averageScore = averageScore;
    }

    public void setAvgFuel(String avgFuel) {
        this.avgFuel = avgFuel;
    }

    public void setComfortDegree(String comfortDegree) {
        this.comfortDegree = comfortDegree;
    }

    public void setConfigure(String configure) {
        this.configure = configure;
    }

    public void setControl(String control) {
        this.control = control;
    }

    public void setDemerits(List<String> demerits) {
        this.demerits = demerits;
    }

    public void setInterior(String interior) {
        this.interior = interior;
    }

    public void setKouBeiUrl(String kouBeiUrl) {
        this.kouBeiUrl = kouBeiUrl;
    }

    public void setMerits(List<String> merits) {
        this.merits = merits;
    }

    public void setOysterSauce(String oysterSauce) {
        this.oysterSauce = oysterSauce;
    }

    public void setOysterSauceLow(String oysterSauceLow) {
        this.oysterSauceLow = oysterSauceLow;
    }

    public void setOysterSauceUp(String oysterSauceUp) {
        this.oysterSauceUp = oysterSauceUp;
    }

    public void setPerformanceCost(String performanceCost) {
        this.performanceCost = performanceCost;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public void setSpace(String space) {
        this.space = space;
    }
}
