/*
 * Holds the name of one payment type, read from the Name key.
 */
package com.mobile.fosaccountingsolution.response.addorder;

import com.google.gson.annotations.SerializedName;

public class PaymentType {

	@SerializedName("Name")
	private String name;

	public String getName(){
		return name;
	}
}
