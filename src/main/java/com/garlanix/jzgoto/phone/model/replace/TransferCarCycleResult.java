/*
 * Result of the change-cycle query, holding the cycle points and a list of recommended new cars.
 * Both lists start as empty ArrayLists, so the getters return an empty list rather than null
 * unless a setter was given null.
 */
package com.garlanix.jzgoto.phone.model.replace;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 获取换车周期返回的数据
 */
public class TransferCarCycleResult implements Serializable {
    private List<TransferCarCycle> changeCycleList = new ArrayList<>();
    private List<TransferCarRecommendBean> newCarList = new ArrayList<>();

    public List<TransferCarCycle> getChangeCycleList() {
        return changeCycleList;
    }

    public List<TransferCarRecommendBean> getNewCarList() {
        return newCarList;
    }

    public void setChangeCycleList(List<TransferCarCycle> changeCycleList) {
        this.changeCycleList = changeCycleList;
    }

    public void setNewCarList(List<TransferCarRecommendBean> newCarList) {
        this.newCarList = newCarList;
    }
}
