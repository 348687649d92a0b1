/*
 * Null-or-empty checks for any object: isEmpty2 tests the argument against each known container
 * type in turn, and isNotEmpty is its negation.
 */
package com.garlanix.jzgoto.phone.utils;

import android.os.Build;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.util.SparseLongArray;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public class ObjectUtils {

    /**
     * Returns true for null, a zero-length String, a zero-length array of any component type (read
     * via reflection), and an empty Collection, Map, SparseArray, SparseBooleanArray or
     * SparseIntArray. Every other object returns false. For example, "" gives true, " " gives
     * false, new int[0] gives true, and a non-String CharSequence is never empty here.
     */
    public static boolean isEmpty2(final Object object) {
        if (object == null) {
            return true;
        }
        if (object instanceof String) {
            if (object.toString().length() == 0) {
                return true;
            }
        }
        if (object.getClass().isArray()) {
            if (Array.getLength(object) == 0) {
                return true;
            }
        }
        if (object instanceof Collection) {
            if (((Collection<?>) object).isEmpty()) {
                return true;
            }
        }
        if (object instanceof Map) {
            if (((Map<?, ?>) object).isEmpty()) {
                return true;
            }
        }
        if ((object instanceof SparseArray<?>)) {
            if (((SparseArray<?>) object).size() == 0) {
                return true;
            }
        }
        if ((object instanceof SparseBooleanArray)) {
            if (((SparseBooleanArray) object).size() == 0) {
                return true;
            }
        }
        if ((object instanceof SparseIntArray)) {
            if (((SparseIntArray) object).size() == 0) {
                return true;
            }
        }
        // SparseLongArray only exists from API 18, so the check is guarded. On older devices that
        // class is never referenced.
        if (Build.VERSION.SDK_INT >= 18) {
            if ((object instanceof SparseLongArray)) {
                if (((SparseLongArray) object).size() == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isNotEmpty(final Object object) {
        return !isEmpty2(object);
    }
}
