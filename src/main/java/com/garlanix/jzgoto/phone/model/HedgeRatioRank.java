package com.garlanix.jzgoto.phone.model;

import java.util.List;
import java.io.Serializable;

import app.network.http.BaseResponse;

/**
 * The hedge ratio ranking of car models.
 */
public class HedgeRatioRank extends BaseResponse implements Serializable {

    /**
     * data is null until set, so getData().getList() must be checked before use.
     */
    private DataBean data;

    /** The server's message, which the envelope holds. */
    public String getMsg() {
        return getMessage();
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {
            private String ImgUrl;
            private String ModelName;
            /**
             * The number fields read 0.0 when never set. A missing price cannot be told apart from
             * zero.
             */
            private double PriceMin;
            private double PriceMax;
            /**
             * PreservationRatio is the number. PreservationRatioStr is its display text and is
             * kept separately.
             */
            private double PreservationRatio;
            private String PreservationRatioStr;

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public String getModelName() {
                return ModelName;
            }

            public void setModelName(String ModelName) {
                this.ModelName = ModelName;
            }

            public double getPriceMin() {
                return PriceMin;
            }

            public void setPriceMin(double PriceMin) {
                this.PriceMin = PriceMin;
            }

            public double getPriceMax() {
                return PriceMax;
            }

            public void setPriceMax(double PriceMax) {
                this.PriceMax = PriceMax;
            }

            public double getPreservationRatio() {
                return PreservationRatio;
            }

            public String getPreservationRatioStr() {
                return PreservationRatioStr;
            }

        }

    }
}
