/*
 * Callback contract that delivers a single OTP string to its implementer.
 */
package com.mobile.fosaccountingsolution.interfaces;

public interface GetOtpCallBack {

    public void getotp(String otp);
}
