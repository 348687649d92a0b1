package com.garlanix.jzgoto.phone.global;

/**
 * Addresses of the app's H5 pages: the site's home, and the sell-car page under it.
 */
public class UrlConfig {

    public static final String url = "http://m.sellcar.example/";

    /**
     * This depends on url ending with "/".
     */
    public static final String SELL_CAR_URL = url + "sellcar/index.html";
}
