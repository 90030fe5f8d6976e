/*
 * Ties each constant to its android.Manifest permission string, and toString returns that string,
 * so a constant can stand wherever the platform expects a permission name.
 */
package com.mobile.fosaccountingsolution.permissionutils;

import android.Manifest;

/**
 * The runtime permissions the app's manifest asks for, as FullCallback reports them.
 */
public enum PermissionEnum {

    WRITE_EXTERNAL_STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE),
    POST_NOTIFICATIONS(Manifest.permission.POST_NOTIFICATIONS);

    private final String permission;

    PermissionEnum(String permission) {
        this.permission = permission;
    }

    @Override
    public String toString() {
        return permission;
    }
}
