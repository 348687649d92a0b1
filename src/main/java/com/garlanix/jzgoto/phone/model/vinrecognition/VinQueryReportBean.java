/*
 * Pairs a full VIN lookup result with a single style record of the same type.
 */
package com.garlanix.jzgoto.phone.model.vinrecognition;

import java.io.Serializable;

public class VinQueryReportBean implements Serializable {

    public VinQueryBean vinAllVo;
    public VinQueryBean.StyleBean vinRecord;

}
