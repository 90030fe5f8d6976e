/*
 * Carries a user name and id pair, read by Gson from the UserName and Id keys of a reply.
 */
package com.mobile.fosaccountingsolution.response.addorder;

import com.google.gson.annotations.SerializedName;

public class FosRetailer {

	@SerializedName("UserName")
	private String userName;

	@SerializedName("Id")
	private String id;

	public String getUserName(){
		return userName;
	}

	public String getId(){
		return id;
	}
}
