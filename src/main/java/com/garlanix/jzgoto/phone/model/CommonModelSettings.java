/*
 * Static final constants with literal values; Java inlines them into each class that reads them,
 * so changing one needs those classes recompiled.
 */
package com.garlanix.jzgoto.phone.model;

public class CommonModelSettings {

    /**
     * 正常返回代码
     */
    public static final int STATUS_SUCCESS = 100;
    /**
     * 车源已被关注
     */
    public static final int STATUS_CAR_HAS_FOCUSED = 102;
    /**
     * 我的车已存在
     */
    public static final int STATUS_MY_CAR_HAS_EXIST = 103;
    /**
     * 分页大小
     */
    public static final int PAGE_SIZE = 10;
    /**
     * 终端类型为：Android
     */
    public static final String TERMINAL_TYPE_ANDROID = "3";

}
