/*
 * Describes one item entry in the order reply with Id, Name and Quantity strings; getOutStanding
 * returns the Quantity value.
 */
package com.mobile.fosaccountingsolution.response.addorder;

import com.google.gson.annotations.SerializedName;

public class FosItem{

	@SerializedName("Quantity")
	private String Quantity;

	@SerializedName("Id")
	private String id;

	@SerializedName("Name")
	private String name;

	public String getOutStanding(){
		return Quantity;
	}

	public String getId(){
		return id;
	}

	public String getName(){
		return name;
	}
}
