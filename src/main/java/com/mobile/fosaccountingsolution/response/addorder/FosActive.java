/*
 * Gson maps the keys Id and UserName onto the two private fields, which have no getters.
 */
package com.mobile.fosaccountingsolution.response.addorder;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one FOS in the "FosActive" list; no screen reads its fields yet.
 */
public class FosActive {

	@SerializedName("Id")
	private String id;

	@SerializedName("UserName")
	private String userName;
}
