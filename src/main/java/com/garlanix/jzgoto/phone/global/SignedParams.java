package com.garlanix.jzgoto.phone.global;

import com.garlanix.jzgoto.phone.utils.SignUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Request parameters that are sent with their sign: the values put, as text, plus "sign" computed
 * by {@link SignUtils#sign(Map)} over them.
 */
public class SignedParams {

    /**
     * Values are kept as objects and turned into text only in build. A null value becomes "null".
     */
    private final Map<String, Object> values = new LinkedHashMap<>();

    public static SignedParams create() {
        return new SignedParams();
    }

    public SignedParams put(String key, Object value) {
        values.put(key, value);
        return this;
    }

    /** Puts every field of the map. */
    public SignedParams setParams(Map<String, String> params) {
        values.putAll(params);
        return this;
    }

    public SignedParams putInt(String key, int value) {
        return put(key, value);
    }

    /**
     * Each call makes a fresh map and signs it again.
     */
    public Map<String, String> build() {
        Map<String, String> params = new HashMap<>();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            params.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        // The sign is computed over the raw values, not their text. "sign" is put last, so it
        // replaces any "sign" the caller put.
        params.put("sign", SignUtils.sign(new HashMap<>(values)));
        return params;
    }

    /**
     * The parameters with their sign; callers pass {@link SignUtils#signKey}, the key that the sign
     * is made with.
     */
    public Map<String, String> applySeparators(String signKey) {
        return build();
    }
}
