/*
 * Carries paging numbers in a PlaceholderBase subtype.
 */
package com.garlanix.jzgoto.phone.event;

import com.garlanix.jzgoto.phone.base.PlaceholderBase;

/**
 * 页数信息
 */
public class PagingHolder extends PlaceholderBase {
    public int total = 0;
    public int page;
    public int size;

    /**
     * The arguments run page, size, total, unlike the field order; create(2, 20, 135) gives page
     * 2, size 20 and total 135.
     */
    public static PagingHolder create(int page, int size, int total){
        PagingHolder holder = new PagingHolder();
        holder.page = page;
        holder.size = size;
        holder.total = total;
        return holder;
    }
}
