package com.garlanix.jzgoto.phone.model;

import java.io.Serializable;

/**
 * One car of the user's favourite list, parsed by Gson.
 */
public class CarData implements Serializable {

}
