/*
 * Serializable entry for one item: its number, name, UseMd text, scene text and the Class to
 * navigate to, plus a usage count. The constructor fills everything except count.
 */
package com.garlanix.jzgoto.phone.model.user;

import java.io.Serializable;

public class HGInfoBean implements Serializable {

    // 需要跳转的类
    Class goClass;

    Integer itemNo;

    String name;

    String UseMd;

    String scene;

    /**
     * 使用次数
     */
    Integer count;

    public HGInfoBean(Integer itemNo, String name, String useMd, String scene, Class goClass) {
        this.itemNo = itemNo;
        this.name = name;
        this.UseMd = useMd;
        this.scene = scene;
        this.goClass = goClass;
    }

    public Integer getCount() {
        return count;
    }

    public Class getGoClass() {
        return goClass;
    }

    public Integer getItemNo() {
        return itemNo;
    }

    public String getName() {
        return name;
    }

    public String getScene() {
        return scene;
    }

    public String getUseMd() {
        return UseMd;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setGoClass(Class goClass) {
        this.goClass = goClass;
    }

    public void setItemNo(Integer itemNo) {
        this.itemNo = itemNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setUseMd(String useMd) {
        this.UseMd = useMd;
    }
}
