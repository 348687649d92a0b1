package com.garlanix.jzgoto.phone.model.choosestyle;

import java.util.List;
import java.io.Serializable;

import app.network.http.BaseResponse;

/**
 * The styles of one model, grouped by year, with the gearbox and displacement filters.
 */
public class ChooseStyleResult extends BaseResponse implements Serializable {

    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<ChooseStyleFilterModel> GearBoxList;
        private List<ChooseStyleFilterModel> DisplacementList;
        private List<YearGroup> YearGroupList;

        public List<ChooseStyleFilterModel> getGearBoxList() {
            return GearBoxList;
        }

        public void setGearBoxList(List<ChooseStyleFilterModel> GearBoxList) {
            this.GearBoxList = GearBoxList;
        }

        public List<ChooseStyleFilterModel> getDisplacementList() {
            return DisplacementList;
        }

        public void setDisplacementList(List<ChooseStyleFilterModel> DisplacementList) {
            this.DisplacementList = DisplacementList;
        }

        public List<YearGroup> getYearGroupList() {
            return YearGroupList;
        }

        public void setYearGroupList(List<YearGroup> YearGroupList) {
            this.YearGroupList = YearGroupList;
        }

        public static class YearGroup implements Serializable {
            private String Year;
            private List<ChooseStyleModel> StyleList;

            public String getYear() {
                return Year;
            }

            public void setYear(String Year) {
                this.Year = Year;
            }

            public List<ChooseStyleModel> getStyleList() {
                return StyleList;
            }

            public void setStyleList(List<ChooseStyleModel> StyleList) {
                this.StyleList = StyleList;
            }

        }

    }
}
