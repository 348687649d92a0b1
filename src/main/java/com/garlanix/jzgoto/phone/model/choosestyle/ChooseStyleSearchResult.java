/*
 * Holds a search response with a status, two message strings and make-and-model items, reachable
 * either through the top-level MakeAndModelList or through the list inside the nested data bean;
 * the two are separate lists.
 */
package com.garlanix.jzgoto.phone.model.choosestyle;

import java.util.ArrayList;
import java.util.List;

public class ChooseStyleSearchResult {

    private DataBean data;
    private String message;
    private String msg;
    private int status;

    private List<ChooseStylrSearchItemModel> MakeAndModelList = new ArrayList<>();

    public List<ChooseStylrSearchItemModel> getMakeAndModelList() {
        return MakeAndModelList;
    }

    public void setMakeAndModelList(List<ChooseStylrSearchItemModel> makeAndModelList) {
        MakeAndModelList = makeAndModelList;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The field is named list, yet its accessors are called getMakeAndModelList and
     * setMakeAndModelList; both this and the outer list start as empty ArrayLists, so neither
     * getter returns null unless null was set.
     */
    public static class DataBean {
        private List<ChooseStylrSearchItemModel> list = new ArrayList<>();

        public List<ChooseStylrSearchItemModel> getMakeAndModelList() {
            return list;
        }

        public void setMakeAndModelList(List<ChooseStylrSearchItemModel> list) {
            this.list = list;
        }

        /**
         * The output is labelled with the outer class name.
         */
        @Override
        public String toString() {
            return "ChooseStyleSearchResult{" +
                    "MakeAndModelList=" + list +
                    '}';
        }
    }
}
