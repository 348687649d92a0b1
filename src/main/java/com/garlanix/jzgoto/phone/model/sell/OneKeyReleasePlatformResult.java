/*
 * Response for the one-key sell release platforms: a DataBean inside BaseResponse holds two lists
 * of ReleasePlatformModel, one for business and one for personal, each null until its setter runs.
 */
package com.garlanix.jzgoto.phone.model.sell;

import app.network.http.BaseResponse;

import java.util.List;

/**
 * 一键卖车发布平台分类信息
 */
public class OneKeyReleasePlatformResult extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer instance; its lists are stored and
     * returned by reference.
     */
    public static class DataBean {
        private List<ReleasePlatformModel> business;
        private List<ReleasePlatformModel> personal;

        public List<ReleasePlatformModel> getBusiness() {
            return business;
        }

        public List<ReleasePlatformModel> getPersonal() {
            return personal;
        }

        public void setBusiness(List<ReleasePlatformModel> business) {
            this.business = business;
        }

        public void setPersonal(List<ReleasePlatformModel> personal) {
            this.personal = personal;
        }
    }
}
