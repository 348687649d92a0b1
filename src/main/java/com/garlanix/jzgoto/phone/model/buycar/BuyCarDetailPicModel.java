package com.garlanix.jzgoto.phone.model.buycar;

import java.io.Serializable;

/**
 * One picture of a car source.
 */
public class BuyCarDetailPicModel implements Serializable {

    /**
     * The picture's address is kept as text.
     */
    private String Pic;

    public String getPic() {
        return Pic;
    }

    public void setPic(String Pic) {
        this.Pic = Pic;
    }
}
