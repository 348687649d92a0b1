package com.garlanix.jzgoto.phone.global;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The form fields of one request, put one by one and built into the map the presenters send.
 */
public class RequestParams {

    /**
     * Fields keep their put order. Putting a key again replaces its value and keeps its first
     * position.
     */
    private final Map<String, String> params = new LinkedHashMap<>();

    public static RequestParams create() {
        return new RequestParams();
    }

    public RequestParams put(String key, String value) {
        params.put(key, value);
        return this;
    }

    public RequestParams putString(String key, String value) {
        return put(key, value);
    }

    public RequestParams putInt(String key, int value) {
        return put(key, String.valueOf(value));
    }

    /**
     * This returns a copy, so later puts do not change a map that was already built.
     */
    public Map<String, String> build() {
        return new LinkedHashMap<>(params);
    }

    /** With {@link com.garlanix.jzgoto.phone.utils.ApiConstants#BUILD_OPTION} empty values are left out. */
    public Map<String, String> buildWith(int option) {
        Map<String, String> built = build();
        if ((option & com.garlanix.jzgoto.phone.utils.ApiConstants.BUILD_OPTION) != 0) {
            built.values().removeIf(value -> value == null || value.isEmpty());
        }
        return built;
    }
}
