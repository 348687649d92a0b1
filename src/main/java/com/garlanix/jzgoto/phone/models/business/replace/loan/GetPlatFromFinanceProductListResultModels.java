/*
 * Turns the product-list response into a list of PlatFormFinance entries. setResult first rewrites
 * the raw JSON so that keys shaped like "<Name>k__BackingField" become plain "Name". Gson then
 * fills a fresh instance, and setResult copies its message, success flag and product list onto
 * this object. Gson matches keys to field names by exact spelling and case, so the cleaned keys
 * must equal the capitalised field names here. Apart from IsRecommended and Requirements, every
 * product field is a String, so numbers and rates are kept as text.
 */
package com.garlanix.jzgoto.phone.models.business.replace.loan;

import com.google.gson.Gson;
import com.garlanix.jzgoto.phone.model.BaseResultModels;

import java.util.List;

public class GetPlatFromFinanceProductListResultModels extends BaseResultModels {

    private static final long serialVersionUID = 1L;
    /**
     * The capital P is needed because Gson fills this field from the JSON key
     * "PlatFormFinanceProductList". A missing key leaves it null, so callers of the getter must
     * handle null as well as an empty list.
     */
    private List<PlatFormFinance> PlatFormFinanceProductList;

    public List<PlatFormFinance> getPlatFormFinanceProductList() {
        return PlatFormFinanceProductList;
    }

    public void setPlatFormFinanceProductList(List<PlatFormFinance> platFormFinanceProductList) {
        PlatFormFinanceProductList = platFormFinanceProductList;
    }

    @Override
    public void setResult(Object result) {
        // The cast throws ClassCastException unless result is a String. For example,
        // "<CompanyName>k__BackingField":"X" first loses ">k__BackingField", giving
        // "<CompanyName":"X", then loses "<", giving "CompanyName":"X". The second replace acts on
        // the whole text, so a "<" inside any value is removed too, turning "a<b" into "ab".
        String result_str = (String) result;
        // strip backing-field markers ("<Name>k__BackingField") from the JSON keys
        String newresult_str = result_str.replace(">k__BackingField", "").replace("<", "");

        // Gson parses the cleaned text, not result_str. Gson returns null for empty input, in
        // which case the getMsg call below throws NullPointerException.
        Gson c_gson = new Gson();
        GetPlatFromFinanceProductListResultModels mResultModels = c_gson.fromJson(newresult_str,
                GetPlatFromFinanceProductListResultModels.class);
        setMsg(mResultModels.getMsg());
        setSuccess(mResultModels.isSuccess());
        // The list reference is taken over as is, not copied, so this object and the parsed
        // instance share one list.
        setPlatFormFinanceProductList(mResultModels.getPlatFormFinanceProductList());
    }

    @Override
    public String toResultString() {
        return null;
    }

    /**
     * One finance product row, with private fields and getter/setter pairs. Gson sets the fields
     * directly by field name, so renaming a field changes which JSON key fills it, while renaming
     * a getter or setter does not.
     */
    public class PlatFormFinance {
        /**
         * 是否推荐
         */
        private boolean IsRecommended;

        /**
         * 申请人数
         */
        private String ApplyCount;

        /**
         * 公司Logo
         */
        private String CompanyLogoUrl;

        /**
         * 公司名称
         */
        private String CompanyName;

        /**
         * 首付比例
         */
        private String DownPaymentRate;

        private String FinalPaymentRate;

        /**
         * 首付
         */
        private String DownPayment;

        /**
         * 反馈速度评分
         */
        private String FeedbackSpeedScore;

        /**
         * 是否有优惠活动
         */
        private String HasPromotion;

        /**
         * 利率文本
         */
        private String InterestRateText;

        /**
         * 贷款金额文本
         */
        private String LoanAmountText;

        /**
         * 月还款文本
         */
        private String MonthlyPaymentText;

        private String PackageId;

        private String PackageName;

        /**
         * 包类型
         */
        private String PackageType;

        /**
         * 产品Id
         */
        private String ProductId;

        private String ProductPromotionId;

        private String PromotionLeftTime;

        /**
         * 还款周期
         */
        private String RepaymentPeriod;

        /**
         * 还款方式
         */
        private String RepaymentWay;

        /**
         * 申请条件
         */
        private String[] Requirements;

        /**
         * 服务费
         */
        private String ServiceFee;

        private String SuccessScore;

        /**
         * 总成本文本
         */
        private String TotalCostText;

        /**
         * 总利息文本
         */
        private String TotalInterestText;

        /**
         * Gson does not use this getter. The boolean comes from the key "IsRecommended" and stays
         * false when that key is absent or holds JSON null, because Gson skips nulls for primitive
         * fields.
         */
        public boolean isIsRecommended() {
            return IsRecommended;
        }

        public void setIsRecommended(boolean IsRecommended) {
            this.IsRecommended = IsRecommended;
        }


        /**
         * A JSON number is also accepted here, because Gson's String handling returns a number as
         * its text, so 12 arrives as "12".
         */
        public String getApplyCount() {
            return ApplyCount;
        }

        public void setApplyCount(String ApplyCount) {
            this.ApplyCount = ApplyCount;
        }


        public String getCompanyLogoUrl() {
            return CompanyLogoUrl;
        }

        public void setCompanyLogoUrl(String CompanyLogoUrl) {
            this.CompanyLogoUrl = CompanyLogoUrl;
        }


        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }


        public String getDownPaymentRate() {
            return DownPaymentRate;
        }

        public void setDownPaymentRate(String DownPaymentRate) {
            this.DownPaymentRate = DownPaymentRate;
        }


        public String getDownPayment() {
            return DownPayment;
        }

        public void setDownPayment(String DownPayment) {
            this.DownPayment = DownPayment;
        }


        public String getFeedbackSpeedScore() {
            return FeedbackSpeedScore;
        }

        public void setFeedbackSpeedScore(String FeedbackSpeedScore) {
            this.FeedbackSpeedScore = FeedbackSpeedScore;
        }


        public String getFinalPaymentRate() {
            return FinalPaymentRate;
        }

        public void setFinalPaymentRate(String FinalPaymentRate) {
            this.FinalPaymentRate = FinalPaymentRate;
        }


        public String getHasPromotion() {
            return HasPromotion;
        }

        public void setHasPromotion(String HasPromotion) {
            this.HasPromotion = HasPromotion;
        }


        public String getInterestRateText() {
            return InterestRateText;
        }

        public void setInterestRateText(String InterestRateText) {
            this.InterestRateText = InterestRateText;
        }

        public String getLoanAmountText() {
            return LoanAmountText;
        }

        public void setLoanAmountText(String LoanAmountText) {
            this.LoanAmountText = LoanAmountText;
        }


        public String getMonthlyPaymentText() {
            return MonthlyPaymentText;
        }

        public void setMonthlyPaymentText(String MonthlyPaymentText) {
            this.MonthlyPaymentText = MonthlyPaymentText;
        }


        public String getPackageId() {
            return PackageId;
        }

        public void setPackageId(String PackageId) {
            this.PackageId = PackageId;
        }


        public String getPackageName() {
            return PackageName;
        }

        public void setPackageName(String PackageName) {
            this.PackageName = PackageName;
        }


        public String getPackageType() {
            return PackageType;
        }

        public void setPackageType(String PackageType) {
            this.PackageType = PackageType;
        }


        public String getProductId() {
            return ProductId;
        }

        public void setProductId(String ProductId) {
            this.ProductId = ProductId;
        }


        public String getProductPromotionId() {
            return ProductPromotionId;
        }

        public void setProductPromotionId(String ProductPromotionId) {
            this.ProductPromotionId = ProductPromotionId;
        }


        public String getPromotionLeftTime() {
            return PromotionLeftTime;
        }

        public void setPromotionLeftTime(String PromotionLeftTime) {
            this.PromotionLeftTime = PromotionLeftTime;
        }


        public String getRepaymentPeriod() {
            return RepaymentPeriod;
        }

        public void setRepaymentPeriod(String RepaymentPeriod) {
            this.RepaymentPeriod = RepaymentPeriod;
        }


        public String getRepaymentWay() {
            return RepaymentWay;
        }

        public void setRepaymentWay(String RepaymentWay) {
            this.RepaymentWay = RepaymentWay;
        }


        /**
         * The getter returns the array itself, so writing into it changes this entry. It is null
         * when the key is absent.
         */
        public String[] getRequirements() {
            return Requirements;
        }

        public void setRequirements(String[] Requirements) {
            this.Requirements = Requirements;
        }


        public String getServiceFee() {
            return ServiceFee;
        }

        public void setServiceFee(String ServiceFee) {
            this.ServiceFee = ServiceFee;
        }


        public String getSuccessScore() {
            return SuccessScore;
        }

        public void setSuccessScore(String SuccessScore) {
            this.SuccessScore = SuccessScore;
        }


        public String getTotalCostText() {
            return TotalCostText;
        }

        public void setTotalCostText(String TotalCostText) {
            this.TotalCostText = TotalCostText;
        }


        /**
         * The text is returned exactly as parsed from the cleaned JSON, so any "<" it once held is
         * already gone.
         */
        public String getTotalInterestText() {
            return TotalInterestText;
        }

        public void setTotalInterestText(String TotalInterestText) {
            this.TotalInterestText = TotalInterestText;
        }


    }
}
