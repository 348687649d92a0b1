/*
 * Reads the style-list response. setResult casts the result to a String and parses it with Gson
 * into a fresh instance. It then copies the message, success flag, total count and list of
 * StyleCarItemModels rows onto this object. Absent keys leave totalCount at 0 and the list null,
 * and Gson's null result for empty input makes getMsg throw.
 */
package com.garlanix.jzgoto.phone.models.business.replace.recommcar;

import com.google.gson.Gson;
import com.garlanix.jzgoto.phone.model.BaseResultModels;

import java.io.Serializable;
import java.util.List;

public class RecommStylecarListResultModels extends BaseResultModels {

    private static final long serialVersionUID = 1L;
    private int totalCount;
    private List<StyleCarItemModels> lstModelInfoModel;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<StyleCarItemModels> getLstModelInfoModel() {
        return lstModelInfoModel;
    }

    public void setLstModelInfoModel(List<StyleCarItemModels> lstModelInfoModel) {
        this.lstModelInfoModel = lstModelInfoModel;
    }

    @Override
    public void setResult(Object result) {
        Gson c_gson = new Gson();
        RecommStylecarListResultModels mResultModels = c_gson.fromJson(
                (String) result, RecommStylecarListResultModels.class);
        setMsg(mResultModels.getMsg());
        setSuccess(mResultModels.isSuccess());
        setTotalCount(mResultModels.getTotalCount());
        // The parsed list is shared rather than copied.
        setLstModelInfoModel(mResultModels.getLstModelInfoModel());
    }

    @Override
    public String toResultString() {
        return null;
    }

    /**
     * One style row holding ten string values. Gson matches keys by exact field spelling, and the
     * case varies: "StyleFullName", "Msrp", "Cost", "StyleID" and "ImgUrl" start upper-case, while
     * "makeName", "modelName", "modelid", "styleName" and "makeid" start lower-case. A key such as
     * "StyleId" or "ModelID" would therefore leave its field null.
     */
    public class StyleCarItemModels implements Serializable {

        private static final long serialVersionUID = 1L;

        private String StyleFullName;
        private String makeName;
        private String modelName;
        private String Msrp;
        private String Cost;
        private String modelid;
        private String styleName;
        private String makeid;
        private String StyleID;
        private String ImgUrl;

        public String getStyleFullName() {
            return StyleFullName;
        }

        public void setStyleFullName(String styleFullName) {
            StyleFullName = styleFullName;
        }

        public String getMsrp() {
            return Msrp;
        }

        public void setMsrp(String msrp) {
            Msrp = msrp;
        }

        public String getCost() {
            return Cost;
        }

        public void setCost(String cost) {
            Cost = cost;
        }

        public String getStyleID() {
            return StyleID;
        }

        /**
         * The parameter is spelled StyleId, but only the field name StyleID matters to Gson.
         */
        public void setStyleID(String StyleId) {
            StyleID = StyleId;
        }

        public String getStyleName() {
            return styleName;
        }

        public void setStyleName(String styleName) {
            this.styleName = styleName;
        }

        public String getMakeid() {
            return makeid;
        }

        public void setMakeid(String MakeId) {
            makeid = MakeId;
        }

        public String getMakeName() {
            return makeName;
        }

        public void setMakeName(String makeName) {
            this.makeName = makeName;
        }

        /**
         * The field is spelled modelid, all lower-case, and Gson needs the JSON key spelled the
         * same way.
         */
        public String getModelid() {
            return modelid;
        }

        public void setModelid(String modelid) {
            this.modelid = modelid;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String imgUrl) {
            ImgUrl = imgUrl;
        }
    }
}
