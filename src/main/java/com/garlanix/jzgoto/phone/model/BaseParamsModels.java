/*
 * Abstract request: subclasses supply a URL plus parameters both as a map and as a string.
 */
package com.garlanix.jzgoto.phone.model;

import java.util.Map;

public abstract class BaseParamsModels {
    public abstract Map<String, String> getParams();

    public abstract String toParamsString();

    public abstract String getUrl();
}
