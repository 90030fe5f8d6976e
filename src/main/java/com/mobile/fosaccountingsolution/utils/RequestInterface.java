/*
 * Retrofit interface declaring the server's POST endpoints, from whose annotations Retrofit
 * generates the implementation. Each method takes a version string that fills the {v} path segment
 * and a HashMap whose entries become the request body. Each returns a Call of raw ResponseBody, so
 * the caller reads and parses the reply itself. A Call sends nothing until execute or enqueue is
 * invoked, and each Call runs only once; clone it to retry.
 */
package com.mobile.fosaccountingsolution.utils;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RequestInterface
{
    /**
     * Paths start with "/", so Retrofit resolves them from the host root of the base URL and drops
     * any path the base URL has; with version "1.0", this posts to /api/fos/1.0/Login.
     */
    @POST("/api/fos/{v}/Login")
    Call<ResponseBody> login(@Path("v") String version, @Body HashMap<String, Object> body);

    /**
     * Body values are typed Object, so the compiler checks neither keys nor value types, and a
     * wrong key or type only shows up at run time.
     */
    @POST("/api/fos/{v}/GetPersonalInfo")
    Call<ResponseBody> GetPersonalInfo(@Path("v") String version, @Body HashMap<String, Object> body);

    /**
     * Same shape as the other endpoints; the body parameter has a different name, but parameter
     * names are not part of the request.
     */
    @POST("/api/fos/{v}/GetDistinct")
    Call<ResponseBody> GetDistinct(@Path("v") String version,@Body HashMap<String, Object> hashMap);


    @POST("/api/fos/{v}/RetailerList")
    Call<ResponseBody> RetailerList(@Path("v") String version, @Body HashMap<String, Object> body);

    @POST("/api/fos/{v}/FosToAdminOrderList")
    Call<ResponseBody> FosToAdminOrderList(@Path("v") String version,@Body HashMap<String, Object> body);

    @POST("/api/fos/{v}/FosToAdminOutStandingOrder")
    Call<ResponseBody> FosToAdminOutStandingOrder(@Path("v") String version,@Body HashMap<String, Object> body);

    @POST("/api/fos/{v}/FosToAdminOrder")
    Call<ResponseBody> FosToAdminOrder(@Path("v") String version,@Body HashMap<String, Object> body);

    /**
     * Each invocation returns a fresh Call, so calling the same method twice sends two independent
     * requests.
     */
    @POST("/api/fos/{v}/FosToAdminOutStandingOrderApprovalOrCancel")
    Call<ResponseBody> FosToAdminOutStandingOrderApprovalOrCancel(@Path("v") String version,@Body HashMap<String, Object> body);

    @POST("/api/fos/{v}/FosToAdminOrderApprovalOrCancel")
    Call<ResponseBody> FosToAdminOrderApprovalOrCancel(@Path("v") String version,@Body HashMap<String, Object> body);

    @POST("/api/fos/{v}/RetailerOutStandingOperation")
    Call<ResponseBody> RetailerOutStandingOperation(@Path("v") String version,@Body HashMap<String, Object> body);

    /**
     * Report and Dashboard take the same version and map arguments as every other method here; in
     * this interface, only the path distinguishes one request kind from another.
     */
    @POST("/api/fos/{v}/Report")
    Call<ResponseBody> Report(@Path("v") String version,@Body HashMap<String, Object> body);

    @POST("/api/fos/{v}/Dashboard")
    Call<ResponseBody> dashboard(@Path("v") String version,@Body HashMap<String, Object> body);

    @POST("/api/fos/{v}/FosToRetailerOrder")
    Call<ResponseBody> FosToRetailerOrder(@Path("v") String version,@Body HashMap<String, Object> body);

    @POST("/api/fos/{v}/FosToRetailerOutStandingOrder")
    Call<ResponseBody> FosToRetailerOutStandingOrder(@Path("v") String version,@Body HashMap<String, Object> body);

    @POST("/api/fos/{v}/FosToRetailerOrderList")
    Call<ResponseBody> FosToRetailerOrderList(@Path("v") String version,@Body HashMap<String, Object> body);

    @POST("/api/fos/{v}/FosToRetailerOutStandingOrderList")
    Call<ResponseBody> FosToRetailerOutStandingOrderList(@Path("v") String version,@Body HashMap<String, Object> body);

    @POST("/api/fos/{v}/QuantityAndOutStandingOpeningOperation")
    Call<ResponseBody> QuantityAndOutStandingOpeningOperation(@Path("v") String version,@Body HashMap<String, Object> body);

    @POST("/api/fos/{v}/ChangePassword")
    Call<ResponseBody> ChangePassword(@Path("v") String version,@Body HashMap<String, Object> body);

    @POST("/api/fos/{v}/ForgotPassword")
    Call<ResponseBody> ForgotPassword(@Path("v") String version,@Body HashMap<String, Object> body);

    @POST("/api/fos/{v}/ItemQuantityOperation")
    Call<ResponseBody> ItemQuantityOperation(@Path("v") String version,@Body HashMap<String, Object> body);

    @POST("/api/fos/{v}/OutStandingCrDrOperation")
    Call<ResponseBody> OutStandingCrDrOperation(@Path("v") String version,@Body HashMap<String, Object> body);

    @POST("/api/fos/{v}/ItemCrDrOperation")
    Call<ResponseBody> ItemCrDrOperation(@Path("v") String version,@Body HashMap<String, Object> body);


    @POST("/api/fos/{v}/RetailerOutStandingItemWiseList")
    Call<ResponseBody> RetailerOutStandingItemWiseList(@Path("v") String version,@Body HashMap<String, Object> body);

    @POST("/api/fos/{v}/RetailerItemQuantityOperation")
    Call<ResponseBody> RetailerItemQuantityOperation(@Path("v") String version,@Body HashMap<String, Object> body);

    @POST("/api/fos/{v}/RetailerItemCrDrOperation")
    Call<ResponseBody> RetailerItemCrDrOperation(@Path("v") String version,@Body HashMap<String, Object> body);

    @POST("/api/fos/{v}/RetailerOutStandingCrDrOperation")
    Call<ResponseBody> RetailerOutStandingCrDrOperation(@Path("v") String version,@Body HashMap<String, Object> body);

    @POST("/api/fos/{v}/RetailerInfoOperation")
    Call<ResponseBody> RetailerInfoOperation(@Path("v") String version,@Body HashMap<String, Object> body);

    @POST("/api/fos/{v}/FosToRetailerOutStandingOrderApprovalOrCancel")
    Call<ResponseBody> FosToRetailerOutStandingOrderApprovalOrCancel(@Path("v") String version,@Body HashMap<String, Object> body);

    @POST("/api/fos/{v}/FosToRetailerOrderApprovalOrCancel")
    Call<ResponseBody> FosToRetailerOrderApprovalOrCancel(@Path("v") String version,@Body HashMap<String, Object> body);

    @POST("/api/fos/{v}/RetailerToAdminOrder")
    Call<ResponseBody> RetailerToAdminOrder(@Path("v") String version,@Body HashMap<String, Object> body);

    @POST("/api/fos/{v}/RetailerToAdminOutStandingOrder")
    Call<ResponseBody> RetailerToAdminOutStandingOrder(@Path("v") String version,@Body HashMap<String, Object> body);

    @POST("/api/fos/{v}/GetItemUnitPriceOutStandingQuantity")
    Call<ResponseBody> GetItemUnitPriceOutStandingQuantity(@Path("v") String version,@Body HashMap<String, Object> body);

    @POST("/api/fos/{v}/RetailerToAdminOrderList")
    Call<ResponseBody> RetailerToAdminOrderList(@Path("v") String version, @Body HashMap<String, Object> body);

    @POST("/api/fos/{v}/RetailerToAdminOutStandingOrderApprovalOrCancel")
    Call<ResponseBody> RetailerToAdminOutStandingOrderApprovalOrCancel(@Path("v") String version,@Body HashMap<String, Object> body);

    @POST("/api/fos/{v}/FosToRetailerOrderRevert")
    Call<ResponseBody> FosToRetailerOrderRevert(@Path("v") String version,@Body HashMap<String, Object> body);

    @POST("/api/fos/{v}/FosToRetailerOutStandingOrderRevert")
    Call<ResponseBody> FosToRetailerOutStandingOrderRevert(@Path("v") String version,@Body HashMap<String, Object> body);

    /**
     * Method names match the endpoint names exactly, except login and dashboard, which start
     * lowercase while their paths keep the capital letter.
     */
    @POST("/api/fos/{v}/RetailerToAdminOutStandingOrderList")
    Call<ResponseBody> RetailerToAdminOutStandingOrderList(@Path("v") String version,@Body HashMap<String, Object> body);


}
