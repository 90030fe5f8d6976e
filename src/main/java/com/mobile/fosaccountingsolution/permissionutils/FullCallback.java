/*
 * Receives a permission request's outcome as four PermissionEnum lists (granted, denied, denied
 * forever and asked), so callers can act on each group separately.
 */
package com.mobile.fosaccountingsolution.permissionutils;

import java.util.ArrayList;

/**
 * request permission callback
 */
public interface FullCallback {

    void result(ArrayList<PermissionEnum> permissionsGranted,
                ArrayList<PermissionEnum> permissionsDenied,
                ArrayList<PermissionEnum> permissionsDeniedForever,
                ArrayList<PermissionEnum> permissionsAsked);
}
