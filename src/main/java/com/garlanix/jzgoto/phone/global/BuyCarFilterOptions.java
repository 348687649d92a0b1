/*
 * Holds app-wide static filter state and option tables for the car-buying filters: label arrays
 * for display, value arrays that share their index with a label array, a builder for the price
 * option list, and a map from level id to level name. seatValues and levelIds pair with seatLabels
 * and bodyTypeLabels by index, so "7座以上" gives "999" and "SUV" gives the id list "14,15,16,17,18".
 * The flags and currentIndex are mutable public statics, so a change made by any code is seen by
 * every reader.
 */
package com.garlanix.jzgoto.phone.global;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.buycar.BuyCarPopListDataModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BuyCarFilterOptions {

    /**
     * Starts true; nothing in this class reads or changes it.
     */
    public static boolean filterEnabled = true;

    /**
     * Starts false; nothing in this class reads or changes it.
     */
    public static boolean filterActive = false;

    // 车型 − 价格选项
    public static final String[] carPriceLabels = {
            "不限", "0-5万", "5-10万", "10-15万", "15-20万", "20-30万", "30-50万", "50-100万", "100-100万+"
    };


    // 车型 − 卖家类型选项
    public static final String[] sellerTypeLabels = {
            "全部", "个人", "商家"
    };

    // 车型 − 数据来源选项
    public static final String[] sourceLabels = {
            "全部", "精真估", "易车二手车", "大搜车", "二手车之家", "看车网"
    };

    // 车型 − 变速箱选项
    public static final String[] gearboxLabels = {
            "不限", "手动", "自动"
    };

    // 车型 − 车龄选项
    public static final String[] carAgeLabels = {
            "不限", "1年以内", "1-3年", "3-5年", "5年以上"
    };

    // 车型 − 里程选项
    public static final String[] mileageLabels = {
            "不限", "1万公里以下", "3万公里以下", "5万以下", "10万公里以下", "10万公里以上"
    };

    // 车型 − 里程选项
    public static final String[] mileageRangeLabels = {
            "不限", "1万公里以下", "3万公里以下", "5万公里以下", "10万公里以下", "10万公里以上"
    };

    // 车型 − 排量选项
    public static final String[] displacementLabels = {
            "不限", "1.0及以下", "1.0-1.6", "1.7-2.0", "2.1-2.5", "2.6-3.5", "3.5及以上"
    };

    // 车型 − 座位数选项
    public static final String[] seatLabels = {
            "不限", "2座", "5座", "7座", "7座以上"
    };
    // 车型 − 座位数选项对应的值
    public static final String[] seatValues = {
            "0", "2", "5", "7", "999"
    };

    // 车型 − 汽车品牌选项
    public static final String[] brandOriginLabels = {
            "不限", "国产", "美", "日", "韩", "德", "英", "法", "其他"
    };

    // 车型 − 车身类型选项
    public static final String[] bodyTypeLabels = {
            "不限", "紧凑型车", "中型车", "大型车", "SUV", "MPV"
    };
    // 车身类型id
    public static final String[] levelIds = {"", "10", "11", "13", "14,15,16,17,18", "19,20"};

    // 车型 − 价格区间选项
    public static final String[] priceRangeLabels = {
            "不限", "10万以下", "10-15万", "15-25万", "25-40万", "40万以上"
    };

    // 车型 − 价格区间选项 ==> 按照价格下限 由低到高排序
    public static final String[] priceMinValues = {
            "0", "0", "50000", "100000", "150000", "200000", "300000", "500000", "1000000"
    };

    // 车型 − 价格区间选项 ==> 按照价格上限 由低到高排序
    public static final String[] priceMaxValues = {
            "0", "50000", "100000", "150000", "200000", "300000", "500000", "1000000", "99990000"
    };

    /**
     * Builds a fresh list on each call with nine entries whose ids "0" to "8" equal their index in
     * carPriceLabels, priceMinValues and priceMaxValues. For example, id "2" is "5-10万" with
     * bounds 50000 to 100000, since one 万 is 10000. Only the first entry, "不限", gets text_blue;
     * the rest get text_item_lightgrey.
     */
    public static List<BuyCarPopListDataModel> getPriceOptions() {
        List<BuyCarPopListDataModel> options = new ArrayList<>();
        options.add(new BuyCarPopListDataModel("不限", "0", R.color.text_blue));
        options.add(new BuyCarPopListDataModel("0-5万", "1", R.color.text_item_lightgrey));
        options.add(new BuyCarPopListDataModel("5-10万", "2", R.color.text_item_lightgrey));
        options.add(new BuyCarPopListDataModel("10-15万", "3", R.color.text_item_lightgrey));
        options.add(new BuyCarPopListDataModel("15-20万", "4", R.color.text_item_lightgrey));
        options.add(new BuyCarPopListDataModel("20-30万", "5", R.color.text_item_lightgrey));
        options.add(new BuyCarPopListDataModel("30-50万", "6", R.color.text_item_lightgrey));
        options.add(new BuyCarPopListDataModel("50-100万", "7", R.color.text_item_lightgrey));
        options.add(new BuyCarPopListDataModel("100-100万+", "8", R.color.text_item_lightgrey));
        return options;
    }


    // 车型 − 价格区间选项 ==> 按照价格上下限 由低到高排序（单位: 万）
    public static final String[] priceMinWan = {
            "", "", "10", "15", "25", "40"
    };
    /**
     * priceMinWan and priceMaxWan follow the six entries of priceRangeLabels by index, in units of
     * 万: index 2, "10-15万", gives "10" and "15", and index 4, "25-40万", gives "25" and "40".
     */
    public static final String[] priceMaxWan = {
            "", "10", "15", "25", "40", ""
    };

    // 当前选中的索引
    public static int currentIndex = 0;


    // 车型级别 id 与名称对应表
    public static HashMap<String, String> levelNames = new HashMap<String, String>() {{
        // Keys are the level ids as strings, "1" to "16", so a lookup with an unknown id returns
        // null. The map is built as an anonymous HashMap subclass and stays mutable.
        put("1", "微型车");
        put("2", "小型车");
        put("3", "紧凑型车");
        put("4", "中型车");
        put("5", "中大型车");
        put("6", "大型车");
        put("7", "小型SUV");
        put("8", "紧凑型SUV");
        put("9", "中型SUV");
        put("10", "中大型SUV");
        put("11", "大型SUV");
        put("12", "小型MPV");
        put("13", "大型MPV");
        put("14", "入门级跑车");
        put("15", "中级跑车");
        put("16", "超级跑车");
    }};
}
