/*
 * Mutable, serializable carrier of thirteen String fields, among them a vin, a plate number, dates
 * and two image references, built on BaseEvent. Every field is private and reached only through
 * its getter and setter, and no method checks or converts any value.
 */
package com.garlanix.jzgoto.phone.model.newenergy;

import com.garlanix.jzgoto.phone.base.BaseEvent;

import java.io.Serializable;

/**
 * If BaseEvent is not Serializable, its state is not written, and it needs an accessible no-arg
 * constructor for reading the object back to work.
 */
public class OcrImageData extends BaseEvent implements Serializable {

    private String address;
    /**
     * Kept apart from imgURL; nothing here links the two image references.
     */
    private String drivingPath;
    private String engineNo;
    private String imgURL;
    /**
     * Dates are plain Strings, here and in registerDate; nothing parses them, so their format is
     * up to the caller.
     */
    private String issueDate;
    private String model;
    private String owner;
    private String plateNo;
    private String registerDate;
    private String seal;
    private String useCharacter;
    private String vehicleType;
    private String vin;

    public String getAddress() {
        return address;
    }

    public String getDrivingPath() {
        return drivingPath;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public String getImgURL() {
        return imgURL;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getModel() {
        return model;
    }

    public String getOwner() {
        return owner;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public String getSeal() {
        return seal;
    }

    public String getUseCharacter() {
        return useCharacter;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getVin() {
        return vin;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDrivingPath(String drivingPath) {
        this.drivingPath = drivingPath;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public void setImgURL(String imgURL) {
        this.imgURL = imgURL;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public void setSeal(String seal) {
        this.seal = seal;
    }

    public void setUseCharacter(String useCharacter) {
        this.useCharacter = useCharacter;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
