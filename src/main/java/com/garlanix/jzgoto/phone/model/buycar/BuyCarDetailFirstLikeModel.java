package com.garlanix.jzgoto.phone.model.buycar;

import java.io.Serializable;

/**
 * A model that users who like the shown car also like.
 */
public class BuyCarDetailFirstLikeModel implements Serializable {

    /**
     * The ids are kept as text, not numbers.
     */
    private String MakeId;
    private String MakeName;
    private String ModelId;
    private String ModelName;
    /**
     * MakeModelName is stored as given and is not built from MakeName and ModelName.
     */
    private String MakeModelName;
    /**
     * ModelPic holds the picture's address as text.
     */
    private String ModelPic;

    public String getMakeId() {
        return MakeId;
    }

    public void setMakeId(String MakeId) {
        this.MakeId = MakeId;
    }

    public String getMakeName() {
        return MakeName;
    }

    public void setMakeName(String MakeName) {
        this.MakeName = MakeName;
    }

    public String getModelId() {
        return ModelId;
    }

    public void setModelId(String ModelId) {
        this.ModelId = ModelId;
    }

    public String getModelName() {
        return ModelName;
    }

    public void setModelName(String ModelName) {
        this.ModelName = ModelName;
    }

    public String getMakeModelName() {
        return MakeModelName;
    }

    public void setMakeModelName(String MakeModelName) {
        this.MakeModelName = MakeModelName;
    }

    public String getModelPic() {
        return ModelPic;
    }

    public void setModelPic(String ModelPic) {
        this.ModelPic = ModelPic;
    }
}
