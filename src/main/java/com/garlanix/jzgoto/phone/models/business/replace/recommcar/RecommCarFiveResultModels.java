/*
 * Reads the five-year recommendation response. setResult parses the JSON string with Gson into a
 * fresh instance, then copies its message, success flag, price bounds, total count and list of
 * RecommItemMsg rows onto this object. Keys must match the field names exactly, including the
 * capitalised "MinPrice" and "MaxPrice" and the camel-case "totalCount" and "lstModelInfoModel".
 */
package com.garlanix.jzgoto.phone.models.business.replace.recommcar;

import com.google.gson.Gson;
import com.garlanix.jzgoto.phone.model.BaseResultModels;

import java.io.Serializable;
import java.util.List;

public class RecommCarFiveResultModels extends BaseResultModels {

    private static final long serialVersionUID = 1L;
    /**
     * Absent keys leave MinPrice and MaxPrice at 0.0 and totalCount at 0, so a zero cannot be told
     * apart from a missing value.
     */
    private double MinPrice;
    private double MaxPrice;
    private int totalCount;
    private List<RecommItemMsg> lstModelInfoModel;

    @Override
    public void setResult(Object result) {
        Gson c_gson = new Gson();
        RecommCarFiveResultModels mResultModels = c_gson.fromJson(
                (String) result, RecommCarFiveResultModels.class);
        setMsg(mResultModels.getMsg());
        setSuccess(mResultModels.isSuccess());
        setMinPrice(mResultModels.getMinPrice());
        setMaxPrice(mResultModels.getMaxPrice());
        setTotalCount(mResultModels.getTotalCount());
        // The parsed list is shared rather than copied, and it is null if "lstModelInfoModel" is
        // absent.
        setLstModelInfoModel(mResultModels.getLstModelInfoModel());
    }

    public double getMinPrice() {
        return MinPrice;
    }

    public void setMinPrice(double minPrice) {
        MinPrice = minPrice;
    }

    public double getMaxPrice() {
        return MaxPrice;
    }

    public void setMaxPrice(double maxPrice) {
        MaxPrice = maxPrice;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<RecommItemMsg> getLstModelInfoModel() {
        return lstModelInfoModel;
    }

    public void setLstModelInfoModel(List<RecommItemMsg> lstModelInfoModel) {
        this.lstModelInfoModel = lstModelInfoModel;
    }

    @Override
    public String toResultString() {
        return null;
    }

    /**
     * One model row whose six values all stay strings, so MinMsrp and MaxMsrp must be parsed
     * before they can be compared as numbers. Gson fills each field from a key spelled exactly
     * like it, so "ModelID" matches but "ModelId" would leave the field null.
     */
    public class RecommItemMsg implements Serializable {
        private static final long serialVersionUID = 1L;

        private String AvgCost;
        private String ModelID;
        private String MaxMsrp;
        private String MinMsrp;
        private String ModelName;
        private String ImageUrl;

        public String getAvgCost() {
            return AvgCost;
        }

        public void setAvgCost(String avgCost) {
            AvgCost = avgCost;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String imageUrl) {
            ImageUrl = imageUrl;
        }

        public String getMaxMsrp() {
            return MaxMsrp;
        }

        public void setMaxMsrp(String maxMsrp) {
            MaxMsrp = maxMsrp;
        }

        public String getMinMsrp() {
            return MinMsrp;
        }

        public void setMinMsrp(String minMsrp) {
            MinMsrp = minMsrp;
        }

        public String getModelID() {
            return ModelID;
        }

        public void setModelID(String modelID) {
            ModelID = modelID;
        }

        public String getModelName() {
            return ModelName;
        }

        public void setModelName(String modelName) {
            ModelName = modelName;
        }
    }

}
