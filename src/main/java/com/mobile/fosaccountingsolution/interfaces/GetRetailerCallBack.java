/*
 * Callback contract whose one method passes a FosRetailer to the implementer.
 */
package com.mobile.fosaccountingsolution.interfaces;

import com.mobile.fosaccountingsolution.response.addorder.FosRetailer;

public interface GetRetailerCallBack {
    public void getSelectedRetailer(FosRetailer partyDto);
}
