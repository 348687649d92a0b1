/*
 * Carries a price quote as three parallel groups, A, B and C, plus two integer codes. Each group
 * has low, mid and up percentages, low, mid and up prices and a price-regions value. Every value
 * is stored and returned exactly as given; nothing here parses, compares or derives one field from
 * another.
 */
package com.garlanix.jzgoto.phone.model.buycarvaluation;

public class QuoteInfoBean {

  /**
   * These are the group A fields. Groups B and C repeat the same seven names with a different
   * letter, and the accessors below follow that pattern. Adding a field to one group means adding
   * it, with its getter and setter, to the other two to keep them parallel.
   */
  private String C2BALowPercentage;
  private String C2BAMidPercentage;
  private String C2BAUpPercentage;
  /**
   * Prices and percentages are kept as strings, so text such as a decimal price or a signed
   * percentage passes through unchanged. Callers must parse the values themselves and handle null
   * or non-numeric text.
   */
  private String C2BALowPrice;
  private String C2BAMidPrice;
  private String C2BAUpPrice;
  /**
   * PriceRegions is a single string per group; any structure inside it is left for the caller to
   * interpret.
   */
  private String C2BAPriceRegions;

  private String C2BBLowPercentage;
  private String C2BBMidPercentage;
  private String C2BBUpPercentage;
  private String C2BBLowPrice;
  private String C2BBMidPrice;
  private String C2BBUpPrice;
  private String C2BBPriceRegions;

  private String C2BCLowPercentage;
  private String C2BCMidPercentage;
  private String C2BCUpPercentage;
  private String C2BCLowPrice;
  private String C2BCMidPrice;
  private String C2BCUpPrice;
  private String C2BCPriceRegions;

  /**
   * Both codes are primitive int, so an unset value reads as 0 and cannot be told apart from an
   * explicit 0.
   */
  private int quoteType;
  private int type;

  public String getC2BALowPercentage() {
    return C2BALowPercentage;
  }

  public String getC2BALowPrice() {
    return C2BALowPrice;
  }

  public String getC2BAMidPercentage() {
    return C2BAMidPercentage;
  }

  public String getC2BAMidPrice() {
    return C2BAMidPrice;
  }

  public String getC2BAPriceRegions() {
    return C2BAPriceRegions;
  }

  public String getC2BAUpPercentage() {
    return C2BAUpPercentage;
  }

  public String getC2BAUpPrice() {
    return C2BAUpPrice;
  }

  public String getC2BBLowPercentage() {
    return C2BBLowPercentage;
  }

  public String getC2BBLowPrice() {
    return C2BBLowPrice;
  }

  public String getC2BBMidPercentage() {
    return C2BBMidPercentage;
  }

  public String getC2BBMidPrice() {
    return C2BBMidPrice;
  }

  public String getC2BBPriceRegions() {
    return C2BBPriceRegions;
  }

  public String getC2BBUpPercentage() {
    return C2BBUpPercentage;
  }

  public String getC2BBUpPrice() {
    return C2BBUpPrice;
  }

  public String getC2BCLowPercentage() {
    return C2BCLowPercentage;
  }

  public String getC2BCLowPrice() {
    return C2BCLowPrice;
  }

  public String getC2BCMidPercentage() {
    return C2BCMidPercentage;
  }

  public String getC2BCMidPrice() {
    return C2BCMidPrice;
  }

  public String getC2BCPriceRegions() {
    return C2BCPriceRegions;
  }

  public String getC2BCUpPercentage() {
    return C2BCUpPercentage;
  }

  public String getC2BCUpPrice() {
    return C2BCUpPrice;
  }

  public int getQuoteType() {
    return quoteType;
  }

  public int getType() {
    return type;
  }

  /**
   * These setters use this. because their parameters share the field names exactly. They accept
   * null and never check that the low, mid and up values are in order.
   */
  public void setC2BALowPercentage(String C2BALowPercentage) {
    this.C2BALowPercentage = C2BALowPercentage;
  }

  public void setC2BALowPrice(String C2BALowPrice) {
    this.C2BALowPrice = C2BALowPrice;
  }

  public void setC2BAMidPercentage(String C2BAMidPercentage) {
    this.C2BAMidPercentage = C2BAMidPercentage;
  }

  public void setC2BAMidPrice(String C2BAMidPrice) {
    this.C2BAMidPrice = C2BAMidPrice;
  }

  public void setC2BAPriceRegions(String C2BAPriceRegions) {
    this.C2BAPriceRegions = C2BAPriceRegions;
  }

  public void setC2BAUpPercentage(String C2BAUpPercentage) {
    this.C2BAUpPercentage = C2BAUpPercentage;
  }

  public void setC2BAUpPrice(String C2BAUpPrice) {
    this.C2BAUpPrice = C2BAUpPrice;
  }

  public void setC2BBLowPercentage(String C2BBLowPercentage) {
    this.C2BBLowPercentage = C2BBLowPercentage;
  }

  public void setC2BBLowPrice(String C2BBLowPrice) {
    this.C2BBLowPrice = C2BBLowPrice;
  }

  public void setC2BBMidPercentage(String C2BBMidPercentage) {
    this.C2BBMidPercentage = C2BBMidPercentage;
  }

  public void setC2BBMidPrice(String C2BBMidPrice) {
    this.C2BBMidPrice = C2BBMidPrice;
  }

  public void setC2BBPriceRegions(String C2BBPriceRegions) {
    this.C2BBPriceRegions = C2BBPriceRegions;
  }

  public void setC2BBUpPercentage(String C2BBUpPercentage) {
    this.C2BBUpPercentage = C2BBUpPercentage;
  }

  public void setC2BBUpPrice(String C2BBUpPrice) {
    this.C2BBUpPrice = C2BBUpPrice;
  }

  public void setC2BCLowPercentage(String C2BCLowPercentage) {
    this.C2BCLowPercentage = C2BCLowPercentage;
  }

  public void setC2BCLowPrice(String C2BCLowPrice) {
    this.C2BCLowPrice = C2BCLowPrice;
  }

  public void setC2BCMidPercentage(String C2BCMidPercentage) {
    this.C2BCMidPercentage = C2BCMidPercentage;
  }

  public void setC2BCMidPrice(String C2BCMidPrice) {
    this.C2BCMidPrice = C2BCMidPrice;
  }

  public void setC2BCPriceRegions(String C2BCPriceRegions) {
    this.C2BCPriceRegions = C2BCPriceRegions;
  }

  public void setC2BCUpPercentage(String C2BCUpPercentage) {
    this.C2BCUpPercentage = C2BCUpPercentage;
  }

  public void setC2BCUpPrice(String C2BCUpPrice) {
    this.C2BCUpPrice = C2BCUpPrice;
  }

  /**
   * setQuoteType and setType store any int, including negatives; no range is enforced here.
   */
  public void setQuoteType(int quoteType) {
    this.quoteType = quoteType;
  }

  public void setType(int type) {
    this.type = type;
  }
}
