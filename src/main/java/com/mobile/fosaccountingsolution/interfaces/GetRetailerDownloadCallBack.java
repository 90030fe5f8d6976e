/*
 * Callback contract whose single method hands one TodayCollectionItemwiseResponse.DataItem to the
 * implementing class.
 */
package com.mobile.fosaccountingsolution.interfaces;

import com.mobile.fosaccountingsolution.response.report.TodayCollectionItemwiseResponse;

public interface GetRetailerDownloadCallBack {
    public void getSelectedRetailer(TodayCollectionItemwiseResponse.DataItem partyDto);

}
