/*
 * Base result plus a list of car makes, whose getter hands out the stored list.
 */
package com.garlanix.pricechange.phone;

import java.io.Serializable;
import java.util.ArrayList;

public class MakeListResult extends BaseObject implements Serializable {
	private ArrayList<CarMake> makes;

	public ArrayList<CarMake> getMakes() {
		return makes;
	}
	
	

}
