/*
 * One recommended new car: make and model identifiers and names, an image reference and a price,
 * all as strings. Instances fill the newCarList of TransferCarCycleResult. Each field is null
 * until its setter runs, so display code must handle missing values.
 */
package com.garlanix.jzgoto.phone.model.replace;

import java.io.Serializable;

public class TransferCarRecommendBean implements Serializable {
    private String makeId;
    private String makeName;
    private String image;
    private String modelName;
    private String modelId;
    /**
     * price is text, so sorting or comparing recommendations by price needs parsing first.
     */
    private String price;

    public String getImage() {
        return image;
    }

    public String getMakeId() {
        return makeId;
    }

    public String getMakeName() {
        return makeName;
    }

    public String getModelId() {
        return modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public String getPrice() {
        return price;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMakeId(String makeId) {
        this.makeId = makeId;
    }

    public void setMakeName(String makeName) {
        this.makeName = makeName;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
