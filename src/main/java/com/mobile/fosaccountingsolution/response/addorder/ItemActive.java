/*
 * Gson fills id and name from Id and Name, and the picker flips checked through its setter.
 */
package com.mobile.fosaccountingsolution.response.addorder;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one item in the "Item" list; checked is the item picker's tick, not sent by the server.
 */
public class ItemActive {

	@SerializedName("Id")
	private String id;

	@SerializedName("Name")
	private String name;

	/**
	 * Gson would read a key named checked; without one, every parsed item starts unticked.
	 */
	private boolean checked;

	public String getId(){
		return id;
	}

	public String getName(){
		return name;
	}

	public boolean isChecked(){
		return checked;
	}

	public void setChecked(boolean checked){
		this.checked = checked;
	}
}
