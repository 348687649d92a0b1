/*
 * Carries a result made of an activity id, a message, a success flag and a list of StylesDTO
 * entries. Each entry holds make, manufacturer, model, price, displacement, transmission, year and
 * id values for one style. Values go in and out only through plain setters and getters, and
 * nothing is validated, parsed or derived. Each StylesDTO also has a selected flag that starts
 * false and changes only through setSelected.
 */
package com.garlanix.jzgoto.phone.model.newenergy;

import java.util.List;

public class VinQueryResults {

    private String activityId;
    private String message;
    /**
     * Boxed, so an unset result reads null rather than false.
     */
    private Boolean success;
    /**
     * Null until setStyles is called; whatever list is passed, an empty one included, is stored as
     * it is.
     */
    private List<StylesDTO> styles;

    public String getActivityId() {
        return activityId;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the stored list itself, so adding, removing or reordering through it changes this
     * object's styles.
     */
    public List<StylesDTO> getStyles() {
        return styles;
    }

    /**
     * Returns the boxed value, so it is null if setSuccess was never called or was given null;
     * assigning that straight to a boolean throws NullPointerException.
     */
    public Boolean isSuccess() {
        return success;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Keeps the caller's reference rather than a copy, so later edits to that list show up here.
     */
    public void setStyles(List<StylesDTO> styles) {
        this.styles = styles;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * All numeric fields are boxed, so null marks an absent value and stays distinct from zero;
     * only isSelected is primitive.
     */
    public static class StylesDTO {

        private Double displacement;
        private String environmentProtectionStandard;
        private Integer id;
        private Integer makeId;
        private String makeName;
        /**
         * Held as text, not a number, so any formatting is returned exactly as set.
         */
        private String manufacturerGuidePrice;
        private Integer manufacturerId;
        private String manufacturerName;
        private Integer modelId;
        private String modelName;
        private String name;
        private String transmissionType;
        private Integer year;
        /**
         * Primitive, so it reads false until setSelected(true) is called.
         */
        private boolean isSelected;

        public Double getDisplacement() {
            return displacement;
        }

        public String getEnvironmentProtectionStandard() {
            return environmentProtectionStandard;
        }

        public Integer getId() {
            return id;
        }

        public Integer getMakeId() {
            return makeId;
        }

        public String getMakeName() {
            return makeName;
        }

        public String getManufacturerGuidePrice() {
            return manufacturerGuidePrice;
        }

        public Integer getManufacturerId() {
            return manufacturerId;
        }

        public String getManufacturerName() {
            return manufacturerName;
        }

        public Integer getModelId() {
            return modelId;
        }

        public String getModelName() {
            return modelName;
        }

        public String getName() {
            return name;
        }

        public String getTransmissionType() {
            return transmissionType;
        }

        public Integer getYear() {
            return year;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setDisplacement(Double displacement) {
            this.displacement = displacement;
        }

        public void setEnvironmentProtectionStandard(String environmentProtectionStandard) {
            this.environmentProtectionStandard = environmentProtectionStandard;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setMakeId(Integer makeId) {
            this.makeId = makeId;
        }

        public void setMakeName(String makeName) {
            this.makeName = makeName;
        }

        public void setManufacturerGuidePrice(String manufacturerGuidePrice) {
            this.manufacturerGuidePrice = manufacturerGuidePrice;
        }

        public void setManufacturerId(Integer manufacturerId) {
            this.manufacturerId = manufacturerId;
        }

        public void setManufacturerName(String manufacturerName) {
            this.manufacturerName = manufacturerName;
        }

        public void setModelId(Integer modelId) {
            this.modelId = modelId;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setTransmissionType(String transmissionType) {
            this.transmissionType = transmissionType;
        }

        public void setYear(Integer year) {
            this.year = year;
        }
    }
}
