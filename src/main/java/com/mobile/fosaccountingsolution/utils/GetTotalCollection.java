/*
 * Single no-argument callback; what getTotalCollection does is left to each implementer.
 */
package com.mobile.fosaccountingsolution.utils;

public interface GetTotalCollection {
    public void getTotalCollection();
}
