/*
 * Holds the parsed result of the valuation request. setResult turns a JSON string into a temporary
 * instance with Gson and copies its top-level message, success flag and nested valuation object
 * onto this one. The nested object carries vehicle description fields, twelve C2B price strings
 * named by Low, Mid or Up and A to D, and One/Two/Three series under the Depreciation, Insurance,
 * Loan, Maintain, Oil, Tax and totalPrice prefixes. initValuationCarResult instead creates an
 * empty nested object for callers to fill.
 */
package com.garlanix.jzgoto.phone.models.business.replace;

import com.google.gson.Gson;
import com.garlanix.jzgoto.phone.model.BaseResultModels;

import java.io.Serializable;

/**
 * 比价接口返回结果model
 * 
 */
public class ValuationCarResultModels extends BaseResultModels {
	private static final long serialVersionUID = 1L;
	/**
	 * Stays null until setResult or initValuationCarResult assigns it, and setResult sets it back
	 * to null when the JSON has no "Valuation" key, so callers must check it before use.
	 */
	private ValuationCarResult Valuation = null;

	public ValuationCarResult getValuation() {
		return Valuation;
	}

	public void setValuation(ValuationCarResult valuation) {
		Valuation = valuation;
	}

	/**
	 * Gson fills this from the JSON object under the "Valuation" key, matching each field name
	 * exactly and case-sensitively.
	 */
	public class ValuationCarResult implements Serializable {
		private static final long serialVersionUID = 1L;

		/**
		 * These are separate from the outer model's flag and message: setResult copies only the
		 * outer pair, and these two are read from inside the "Valuation" object.
		 */
		private boolean success;
		private String msg;
		/**
		 * Field names mix capitalized keys such as MakeName with lowercase ones such as styleName
		 * and mileage; each must match its JSON key letter for letter, or Gson leaves it null.
		 */
		private String MakeName;
		private String ModelName;
		private String styleName;
		private String NowMsrp;
		private String Level;
		private String RegDate;
		private String mileage;
		/**
		 * Twelve price strings, one for each pairing of Low, Mid or Up with A, B, C or D; all are
		 * kept as text, so any arithmetic needs the caller to parse them first.
		 */
		private String C2BLowAPrice;
		private String C2BLowBPrice;
		private String C2BLowCPrice;
		private String C2BLowDPrice;
		private String C2BMidAPrice;
		private String C2BMidBPrice;
		private String C2BMidCPrice;
		private String C2BMidDPrice;
		private String C2BUpAPrice;
		private String C2BUpBPrice;
		private String C2BUpCPrice;
		private String C2BUpDPrice;
		/**
		 * Each One/Two/Three triple, such as DepreciationOne to DepreciationThree, is matched by
		 * name, so the declaration order here, which lists Three before Two, has no effect on
		 * parsing.
		 */
		private String DepreciationOne;
		private String DepreciationThree;
		private String DepreciationTwo;
		private String ImgUrl;
		private String InsuranceOne;
		private String InsuranceThree;
		private String InsuranceTwo;
		private String LoanOne;
		private String LoanThree;
		private String LoanTwo;
		private String MaintainOne;
		private String MaintainThree;
		private String MaintainTwo;

		private String OilOne;
		private String OilThree;
		private String OilTwo;
		private String ReportID;
		private String TaxOne;
		private String TaxThree;
		private String TaxTwo;
		/**
		 * styleid is all lowercase, unlike ReportID, so its JSON key must be "styleid"; the
		 * totalPrice fields below likewise start with a lowercase t.
		 */
		private String styleid;
		private String totalPriceOne;
		private String totalPriceTwo;
		private String totalPriceThree;

		public String getRegDate() {
			return RegDate;
		}

		public void setRegDate(String regDate) {
			RegDate = regDate;
		}

		public String getMileage() {
			return mileage;
		}

		public void setMileage(String mileage) {
			this.mileage = mileage;
		}

		/**
		 * Reports the inner flag parsed with the valuation object, which can differ from the outer
		 * model's isSuccess that setResult copies.
		 */
		public boolean isSuccess() {
			return success;
		}

		public void setSuccess(boolean success) {
			this.success = success;
		}

		public String getMsg() {
			return msg;
		}

		public void setMsg(String msg) {
			this.msg = msg;
		}

		public String getC2BLowAPrice() {
			return C2BLowAPrice;
		}

		public void setC2BLowAPrice(String c2bLowAPrice) {
			C2BLowAPrice = c2bLowAPrice;
		}

		public String getC2BLowBPrice() {
			return C2BLowBPrice;
		}

		public void setC2BLowBPrice(String c2bLowBPrice) {
			C2BLowBPrice = c2bLowBPrice;
		}

		public String getC2BLowCPrice() {
			return C2BLowCPrice;
		}

		public void setC2BLowCPrice(String c2bLowCPrice) {
			C2BLowCPrice = c2bLowCPrice;
		}

		public String getC2BLowDPrice() {
			return C2BLowDPrice;
		}

		public void setC2BLowDPrice(String c2bLowDPrice) {
			C2BLowDPrice = c2bLowDPrice;
		}

		public String getC2BMidAPrice() {
			return C2BMidAPrice;
		}

		public void setC2BMidAPrice(String c2bMidAPrice) {
			C2BMidAPrice = c2bMidAPrice;
		}

		public String getC2BMidBPrice() {
			return C2BMidBPrice;
		}

		public void setC2BMidBPrice(String c2bMidBPrice) {
			C2BMidBPrice = c2bMidBPrice;
		}

		public String getC2BMidCPrice() {
			return C2BMidCPrice;
		}

		public void setC2BMidCPrice(String c2bMidCPrice) {
			C2BMidCPrice = c2bMidCPrice;
		}

		public String getC2BMidDPrice() {
			return C2BMidDPrice;
		}

		public void setC2BMidDPrice(String c2bMidDPrice) {
			C2BMidDPrice = c2bMidDPrice;
		}

		public String getC2BUpAPrice() {
			return C2BUpAPrice;
		}

		public void setC2BUpAPrice(String c2bUpAPrice) {
			C2BUpAPrice = c2bUpAPrice;
		}

		public String getC2BUpBPrice() {
			return C2BUpBPrice;
		}

		public void setC2BUpBPrice(String c2bUpBPrice) {
			C2BUpBPrice = c2bUpBPrice;
		}

		public String getC2BUpCPrice() {
			return C2BUpCPrice;
		}

		public void setC2BUpCPrice(String c2bUpCPrice) {
			C2BUpCPrice = c2bUpCPrice;
		}

		public String getC2BUpDPrice() {
			return C2BUpDPrice;
		}

		public void setC2BUpDPrice(String c2bUpDPrice) {
			C2BUpDPrice = c2bUpDPrice;
		}

		public String getDepreciationOne() {
			return DepreciationOne;
		}

		public void setDepreciationOne(String depreciationOne) {
			DepreciationOne = depreciationOne;
		}

		public String getDepreciationTwo() {
			return DepreciationTwo;
		}

		public void setDepreciationTwo(String depreciationTwo) {
			DepreciationTwo = depreciationTwo;
		}

		public String getDepreciationThree() {
			return DepreciationThree;
		}

		public void setDepreciationThree(String depreciationThree) {
			DepreciationThree = depreciationThree;
		}

		public String getImgUrl() {
			return ImgUrl;
		}

		public void setImgUrl(String imgUrl) {
			ImgUrl = imgUrl;
		}

		public String getInsuranceOne() {
			return InsuranceOne;
		}

		public void setInsuranceOne(String insuranceOne) {
			InsuranceOne = insuranceOne;
		}

		public String getInsuranceTwo() {
			return InsuranceTwo;
		}

		public void setInsuranceTwo(String insuranceTwo) {
			InsuranceTwo = insuranceTwo;
		}

		public String getInsuranceThree() {
			return InsuranceThree;
		}

		public void setInsuranceThree(String insuranceThree) {
			InsuranceThree = insuranceThree;
		}

		public String getLevel() {
			return Level;
		}

		public void setLevel(String level) {
			Level = level;
		}

		public String getLoanOne() {
			return LoanOne;
		}

		public void setLoanOne(String loanOne) {
			LoanOne = loanOne;
		}

		public String getLoanTwo() {
			return LoanTwo;
		}

		public void setLoanTwo(String loanTwo) {
			LoanTwo = loanTwo;
		}

		public String getLoanThree() {
			return LoanThree;
		}

		public void setLoanThree(String loanThree) {
			LoanThree = loanThree;
		}

		public String getMaintainOne() {
			return MaintainOne;
		}

		public void setMaintainOne(String maintainOne) {
			MaintainOne = maintainOne;
		}

		public String getMaintainTwo() {
			return MaintainTwo;
		}

		public void setMaintainTwo(String maintainTwo) {
			MaintainTwo = maintainTwo;
		}

		public String getMaintainThree() {
			return MaintainThree;
		}

		public void setMaintainThree(String maintainThree) {
			MaintainThree = maintainThree;
		}

		public String getMakeName() {
			return MakeName;
		}

		public void setMakeName(String makeName) {
			MakeName = makeName;
		}

		public String getModelName() {
			return ModelName;
		}

		public void setModelName(String modelName) {
			ModelName = modelName;
		}

		public String getNowMsrp() {
			return NowMsrp;
		}

		public void setNowMsrp(String nowMsrp) {
			NowMsrp = nowMsrp;
		}

		public String getOilOne() {
			return OilOne;
		}

		public void setOilOne(String oilOne) {
			OilOne = oilOne;
		}

		public String getOilTwo() {
			return OilTwo;
		}

		public void setOilTwo(String oilTwo) {
			OilTwo = oilTwo;
		}

		public String getOilThree() {
			return OilThree;
		}

		public void setOilThree(String oilThree) {
			OilThree = oilThree;
		}

		public String getReportID() {
			return ReportID;
		}

		public void setReportID(String reportID) {
			ReportID = reportID;
		}

		public String getTaxOne() {
			return TaxOne;
		}

		public void setTaxOne(String taxOne) {
			TaxOne = taxOne;
		}

		public String getTaxTwo() {
			return TaxTwo;
		}

		public void setTaxTwo(String taxTwo) {
			TaxTwo = taxTwo;
		}

		public String getTaxThree() {
			return TaxThree;
		}

		public void setTaxThree(String taxThree) {
			TaxThree = taxThree;
		}

		public String getStyleName() {
			return styleName;
		}

		public void setStyleName(String styleName) {
			this.styleName = styleName;
		}

		public String getStyleid() {
			return styleid;
		}

		public void setStyleid(String styleid) {
			this.styleid = styleid;
		}

		/**
		 * Accessor names differ in case from some fields, for example getStyleid for styleid; Gson
		 * reads and writes the fields directly and ignores accessors, so renaming a getter does
		 * not change parsing.
		 */
		public String getTotalPriceOne() {
			return totalPriceOne;
		}

		public void setTotalPriceOne(String totalPriceOne) {
			this.totalPriceOne = totalPriceOne;
		}

		public String getTotalPriceTwo() {
			return totalPriceTwo;
		}

		public void setTotalPriceTwo(String totalPriceTwo) {
			this.totalPriceTwo = totalPriceTwo;
		}

		public String getTotalPriceThree() {
			return totalPriceThree;
		}

		public void setTotalPriceThree(String totalPriceThree) {
			this.totalPriceThree = totalPriceThree;
		}

	}

	/**
	 * Replaces any existing nested result with a new one whose strings are all null and whose
	 * success is false, and returns it so the caller can fill it with setters.
	 */
	public ValuationCarResult initValuationCarResult() {
		Valuation = new ValuationCarResult();
		return Valuation;
	}

	@Override
	public void setResult(Object obj) {
		Gson gson = new Gson();
		// A non-String argument fails the cast with ClassCastException, and an empty or null
		// string makes fromJson return null, so the next line throws NullPointerException.
		ValuationCarResultModels models = gson.fromJson((String) obj,
				ValuationCarResultModels.class);
		// Only these three values move onto this instance; the parsed temporary is then dropped,
		// and any other state of this object stays as it was.
		this.setMsg(models.getMsg());
		this.setSuccess(models.isSuccess());
		this.setValuation(models.getValuation());
	}

	/**
	 * Returns null instead of a text form, so any caller of toResultString on this model must
	 * handle null.
	 */
	@Override
	public String toResultString() {
		return null;
	}

}
