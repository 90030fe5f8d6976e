/*
 * The implementer receives a UserResponse and reports a boolean back through its result method.
 */
package com.mobile.fosaccountingsolution.permissionutils;

public interface AskagainCallback {
    void showRequestPermission(UserResponse response);

   public interface UserResponse {
        void result(boolean request);
    }
}
