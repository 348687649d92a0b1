package com.garlanix.jzgoto.phone.model.user;

import java.io.Serializable;

/**
 * One kind of report (accusation) the user can choose on the report screen.
 */
public class JuBaoType implements Serializable {

    /**
     * id is an int, so a missing id reads as 0.
     */
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
