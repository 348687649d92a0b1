/*
 * Holds the text fields read from a vehicle licence as public Strings, with no parsing, checks or
 * defaults.
 */
package com.garlanix.jzgoto.phone.model.vinrecognition;

public class LicenseBean {

    public String owner;
    public String issueDate;
    public String model;
    public String plateNo;
    public String engineNo;
    public String address;
    public String vehicleType;
    public String useCharacter;
    public String registerDate;
    public String vIN;
}
