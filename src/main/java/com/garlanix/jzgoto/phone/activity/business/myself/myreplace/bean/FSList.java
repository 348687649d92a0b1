/*
 * Serializable holder for one entry with three text fields: name, address and phone. They are set
 * through setters or the three-argument constructor, and a MyReplaceDetails carries a list of
 * these entries.
 */
package com.garlanix.jzgoto.phone.activity.business.myself.myreplace.bean;

import java.io.Serializable;

public class FSList implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	private String FSName ;
	private String FSAddress;
	private String FSTel;
	public String getFSName() {
		return FSName;
	}
	public void setFSName(String fSName) {
		FSName = fSName;
	}
	public String getFSAddress() {
		return FSAddress;
	}
	public void setFSAddress(String fSAddress) {
		FSAddress = fSAddress;
	}
	public String getFSTel() {
		return FSTel;
	}
	public void setFSTel(String fSTel) {
		FSTel = fSTel;
	}
	public FSList() {
		super();
	}
	/**
	 * Arguments are stored in the order name, address, phone with no checks, so null values pass
	 * straight through.
	 */
	public FSList(String fSName, String fSAddress, String fSTel) {
		super();
		FSName = fSName;
		FSAddress = fSAddress;
		FSTel = fSTel;
	}
	
	
	

}
