package com.garlanix.jzgoto.phone.model;

import java.io.Serializable;

/**
 * One banner of the valuation page data, parsed by Gson.
 */
public class RequestValFragmentBanner implements Serializable {

}
