/*
 * Reports a permission request's outcome as a single boolean, true when granted.
 */
package com.mobile.fosaccountingsolution.permissionutils;

/**
 * request permission callback
 */
public interface SimpleCallback {

    void result(boolean permissionGranted);
}
