/*
 * Callback contract that passes one ItemQuantityResponse.DataItem to its implementer.
 */
package com.mobile.fosaccountingsolution.interfaces;

import com.mobile.fosaccountingsolution.response.itemquantity.ItemQuantityResponse;

public interface GetItemCallBack {
    public void getSelectedItem(ItemQuantityResponse.DataItem partyDto);
}
