package com.garlanix.jzgoto.phone.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.garlanix.jzgoto.phone.model.valuation.CacheValuationHistoryItem;
import com.garlanix.jzgoto.phone.model.valuation.ValuationHistoryStatusModel;
import com.garlanix.pricechange.phone.CarChooseStyle;
import com.google.gson.Gson;

/**
 * The last valuation, kept for the valuation tab's history bar: the valuation itself (a
 * {@link CacheValuationHistoryItem}) and the bar's summary of it (a
 * {@link ValuationHistoryStatusModel}), both stored as JSON in the app's preferences.
 */
public class ValuationHistoryUtils {

    /**
     * The item and its summary sit under separate keys in one file, so each can be saved, read or
     * removed on its own.
     */
    private static final String PREFS = "valuation_history";
    private static final String KEY_ITEM = "history_item";
    private static final String KEY_STATUS = "history_status";
    private static final Gson GSON = new Gson();

    /**
     * Only getmChooseStyle uses this. Every static method takes its own context.
     */
    private final Context context;

    private ValuationHistoryUtils(Context context) {
        this.context = context;
    }

    public static ValuationHistoryUtils getInstance(Context context) {
        // A new instance on every call, holding only the given context.
        return new ValuationHistoryUtils(context);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void save(Context context, CacheValuationHistoryItem item) {
        // commit writes to disk before returning. refresh uses apply instead.
        prefs(context).edit().putString(KEY_ITEM, GSON.toJson(item)).commit();
    }

    public static void saveHistory(Context context, CacheValuationHistoryItem item) {
        save(context, item);
    }

    public static void save(Context context, ValuationHistoryStatusModel statusModel) {
        saveStatusModel(context, statusModel);
    }

    public static void saveStatusModel(Context context, ValuationHistoryStatusModel statusModel) {
        prefs(context).edit().putString(KEY_STATUS, GSON.toJson(statusModel)).commit();
    }

    /** The stored summary as JSON, or null when no valuation is stored. */
    public static String getCache(Context context) {
        return prefs(context).getString(KEY_STATUS, null);
    }

    public static ValuationHistoryStatusModel getStatusModel(Context context) {
        String json = getCache(context);
        // null when nothing is stored, or after refresh removed the summary.
        return json == null ? null : GSON.fromJson(json, ValuationHistoryStatusModel.class);
    }

    public static ValuationHistoryStatusModel getLatestHistory(Context context) {
        return getStatusModel(context);
    }

    /** The history's status is asked of the server again: the stored one is dropped. */
    public static void refresh(Context context) {
        // Removes only the summary, and the saved item stays. apply writes to disk in the
        // background.
        prefs(context).edit().remove(KEY_STATUS).apply();
    }

    public static void clear(Context context) {
        // Empties the whole file, both the item and the summary.
        prefs(context).edit().clear().commit();
    }

    public static void clearHistory(Context context) {
        clear(context);
    }

    /** The car of the stored valuation, or null. */
    public CarChooseStyle getmChooseStyle() {
        ValuationHistoryStatusModel statusModel = getStatusModel(context);
        // null when no summary is stored.
        return statusModel == null ? null : statusModel.getmChooseStyle();
    }
}
