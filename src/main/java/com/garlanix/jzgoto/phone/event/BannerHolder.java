/*
 * Wraps a banner list in a PlaceholderBase subtype; create keeps the passed list reference itself,
 * so later changes made to that list show through the holder.
 */
package com.garlanix.jzgoto.phone.event;

import com.garlanix.jzgoto.phone.base.PlaceholderBase;
import com.garlanix.jzgoto.phone.model.InformationBanner;

import java.util.List;

public class BannerHolder extends PlaceholderBase {
    public List<InformationBanner.BannerListBean> banners;

    public static BannerHolder create(List<InformationBanner.BannerListBean> banners){
        BannerHolder holder = new BannerHolder();
        holder.banners = banners;
        return holder;
    }
}
