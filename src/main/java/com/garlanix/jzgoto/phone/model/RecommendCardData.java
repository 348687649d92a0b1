package com.garlanix.jzgoto.phone.model;

import java.io.Serializable;

/**
 * One recommendation card of RecommendCardList, parsed by Gson.
 */
public class RecommendCardData implements Serializable {

}
