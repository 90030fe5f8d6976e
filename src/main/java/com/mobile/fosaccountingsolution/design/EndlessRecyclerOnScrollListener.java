package com.mobile.fosaccountingsolution.design;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Endless-scroll listener for a vertical LinearLayoutManager list. Subclasses fetch the next page
 * in onLoadMore and append it to the adapter, which grows the item count and re-arms loading.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    public static String TAG = EndlessRecyclerOnScrollListener.class.getSimpleName();

    private int previousTotal = 0; // The total number of items in the dataset after the last load
    private boolean loading = true; // True if we are still waiting for the last set of data to load.
    private int visibleThreshold = 1; // The minimum amount of items to have below your current scroll position before loading more.
    int firstVisibleItem, visibleItemCount, totalItemCount;

    private int current_page = 1;
    private LinearLayoutManager mLinearLayoutManager;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = mLinearLayoutManager.getItemCount();
        firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();

        // With no children laid out, the list counts as empty or reset, so the baseline drops to
        // zero and waiting resumes until items appear.
        if (visibleItemCount == 0) {
            previousTotal = 0;
            loading = true;
        }

        // If it’s still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the
        // total item count.
        if (loading) {
            // A load counts as finished only when the count grows by at least two past the last
            // baseline. For example, with previousTotal 20, reaching 21 keeps waiting and reaching
            // 22 re-arms.
            if (totalItemCount > (previousTotal + 1)) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }

        // If it isn’t currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we execute onLoadMore to fetch the data.
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
            // The page counter starts at 1, so the first onLoadMore call receives 2.
            current_page++;
            onLoadMore(current_page);
            loading = true;
        }

        // Called on every scroll, whether or not a load was triggered.
        onFirstVisibleItem(firstVisibleItem);
    }

    public abstract void onLoadMore(int current_page);

    public abstract void onFirstVisibleItem(int firstVisibleItem);

}
