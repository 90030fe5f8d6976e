/*
 * Callback contract whose single method hands an ItemWiseRetailerResponse.DataItem to the
 * implementing class.
 */
package com.mobile.fosaccountingsolution.interfaces;

import com.mobile.fosaccountingsolution.response.itemwiseretailer.ItemWiseRetailerResponse;

public interface GetItemRetailerCallBack
{
    public void getSelectedRetailer(ItemWiseRetailerResponse.DataItem partyDto);

}
