package com.garlanix.jzgoto.phone.model;

import java.io.Serializable;

/**
 * One saved buy-car search condition, parsed by Gson from the subscription list.
 */
public class CarConditionData implements Serializable {

}
