/*
 * Holds a retailer's outstanding entry with an int Id, a Name, and an OutStanding value of any
 * JSON type.
 */
package com.mobile.fosaccountingsolution.response.addorder;

import com.google.gson.annotations.SerializedName;

public class RetailerOutstanding {

	/**
	 * A numeric amount arrives as Double and a quoted one as String.
	 */
	@SerializedName("OutStanding")
	private Object outStanding;

	/**
	 * A missing Id reads as 0, not null, because the field is a primitive int.
	 */
	@SerializedName("Id")
	private int id;

	@SerializedName("Name")
	private String name;

	public Object getOutStanding(){
		return outStanding;
	}

	public int getId(){
		return id;
	}

	public String getName(){
		return name;
	}
}
