/*
 * Base type for request parameter objects: each subclass supplies a URL, a string parameter map
 * and a string form.
 */
package com.garlanix.jzgoto.phone.models.common;

import java.util.Map;

/**
 * 公共接口Models对象的公共方法
 */
public abstract class BaseParamsModels {

    public abstract String getUrl();

    public abstract Map<String, String> getParams();

    /**
     * 每个子类需重写该接口
     */
    public abstract String toParamsString();
}
