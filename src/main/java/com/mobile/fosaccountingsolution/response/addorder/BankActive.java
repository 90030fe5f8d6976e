/*
 * Gson fills id and name from the keys Id and Name; a missing key leaves the field null.
 */
package com.mobile.fosaccountingsolution.response.addorder;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one bank in the "BankActive" (and "BankDeactive") list.
 */
public class BankActive {

	@SerializedName("Id")
	private String id;

	@SerializedName("Name")
	private String name;

	public String getId(){
		return id;
	}

	public String getName(){
		return name;
	}
}
