/*
 * Holds one shared int constant, KEY_PERMISSION, fixed at 100 and not reassignable.
 */
package com.mobile.fosaccountingsolution.permissionutils;

public class PermissionConstant {
    public static final int KEY_PERMISSION = 100;
}
