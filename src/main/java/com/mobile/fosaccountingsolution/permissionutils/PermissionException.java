package com.mobile.fosaccountingsolution.permissionutils;

/**
 * Checked exception carrying a message about a permission problem.
 */
public class PermissionException extends Exception {

    /**
     * Constructs a new {@code Exception} with the given message.
     */
    public PermissionException(String message) {
        super(message);
    }
}
