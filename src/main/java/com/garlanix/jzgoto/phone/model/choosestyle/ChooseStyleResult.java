package com.garlanix.jzgoto.phone.model.choosestyle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the style list request: the gearbox and displacement filters and the styles grouped by
 * year.
 */
public class ChooseStyleResult implements Serializable {
    private int status;
    private String msg;
    /**
     * data and every list inside it start empty, so callers can loop without null checks unless
     * something replaces them with null.
     */
    private DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    /**
     * DataBean has only getters. The lists are returned as they are, so a caller that changes one
     * changes this result.
     */
    public static class DataBean implements Serializable {
        private List<ChooseStyleFilterModel> GearBoxList = new ArrayList<>();
        private List<ChooseStyleFilterModel> DisplacementList = new ArrayList<>();
        private List<YearGroup> YearGroupList = new ArrayList<>();

        public List<ChooseStyleFilterModel> getGearBoxList() {
            return GearBoxList;
        }

        public List<ChooseStyleFilterModel> getDisplacementList() {
            return DisplacementList;
        }

        public List<YearGroup> getYearGroupList() {
            return YearGroupList;
        }
    }

    /** The styles of one model year. */
    public static class YearGroup implements Serializable {
        /**
         * Year has no default and is null when absent, while StyleList starts empty.
         */
        private String Year;
        private List<ChooseStyleModel> StyleList = new ArrayList<>();

        public String getYear() {
            return Year;
        }

        public List<ChooseStyleModel> getStyleList() {
            return StyleList;
        }
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
