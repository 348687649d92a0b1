/*
 * Holds six text values describing a make and a model (ids, names, a combined name and a picture),
 * which are set and read only through plain accessors with no checks and no derived values.
 */
package com.garlanix.jzgoto.phone.model.buycarvaluation;

public class FirstLikeModelListBean {

    /**
     * Fields start null and stay null until their setter runs; because the fields begin with
     * capitals, each setter can assign without this., since its parameter name differs in case.
     */
    private String ModelId;
    private String ModelName;
    private String MakeId;
    private String MakeName;
    private String ModelPic;
    private String MakeModelName;

    public String getMakeId() {
        return MakeId;
    }

    public String getMakeModelName() {
        return MakeModelName;
    }

    public String getMakeName() {
        return MakeName;
    }

    public String getModelId() {
        return ModelId;
    }

    public String getModelName() {
        return ModelName;
    }

    public String getModelPic() {
        return ModelPic;
    }


    public void setMakeId(String makeId) {
        MakeId = makeId;
    }

    public void setMakeModelName(String makeModelName) {
        MakeModelName = makeModelName;
    }

    public void setMakeName(String makeName) {
        MakeName = makeName;
    }

    public void setModelId(String modelId) {
        ModelId = modelId;
    }

    public void setModelName(String modelName) {
        ModelName = modelName;
    }

    public void setModelPic(String modelPic) {
        ModelPic = modelPic;
    }
}
