/*
 * Drives a RecyclerView laid out as a grid. The constructor installs the GridLayoutManager and a
 * span lookup that asks the shared adapter how many columns each position covers, and the base
 * class creates a GridScrollHelper through createScrollHelper when a setup method runs. Loading
 * rows and spacer items are sized from the grid's span count.
 */
package app.ui.recycler;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.couponlist.EmptyLineItem;
import app.decoration.ItemListeners;
import decoration.ScrollHelper;

public class GridRecyclerController extends RecyclerController {

    private final GridLayoutManager layoutManager;

    public GridRecyclerController(Context context, RecyclerView recyclerView, GridLayoutManager layoutManager,
                                  ObservableAdapter adapter) {
        super(context, recyclerView, adapter);
        this.layoutManager = layoutManager;
        recyclerView.setLayoutManager(layoutManager);
        // Without this lookup every position would take one column; here each width comes from
        // adapter.getItemSpan.
        layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(adapter));
    }

    @Override
    public void notifyLayout() {
        // Passes the column count to addLoading, so a grid with 3 columns calls addLoading(3).
        adapter.addLoading(layoutManager.getSpanCount());
    }

    @Override
    protected ScrollHelper createScrollHelper(ItemListeners.OnLoadMoreListener loadMoreListener) {
        return new GridScrollHelper(layoutManager, loadMoreListener);
    }

    /**
     * Despite its name this never scrolls. It appends an EmptyLineItem built from
     * layoutManager.getSpanCount() and the given value.
     */
    public void scrollTo(int scroll) {
        adapter.addItem(EmptyLineItem.of(layoutManager.getSpanCount(), scroll));
    }

    /**
     * Adds the loading row only while a scroll helper is attached and not idle; with no helper
     * isScrollIdle is true and nothing happens.
     */
    public void refreshIfNeeded() {
        if (!isScrollIdle()) {
            notifyLayout();
        }
    }

    private static class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

        private ObservableAdapter adapter;

        GridSpanSizeLookup(ObservableAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getSpanSize(int position) {
            // A null adapter falls back to one column per position instead of throwing.
            if (adapter == null) {
                return 1;
            }
            return adapter.getItemSpan(position);
        }
    }

    private static class GridScrollHelper extends ScrollHelper {

        private GridScrollHelper(GridLayoutManager layoutManager, ItemListeners.OnLoadMoreListener loadMoreListener) {
            super(layoutManager, loadMoreListener);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // With no item click listener, as when setup was used, scroll state changes are
            // ignored.
            if (itemClickListener == null) {
                return;
            }
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                itemClickListener.onIdle();
            } else {
                itemClickListener.onScrolling();
            }
        }

        @Override
        protected int getFirstVisiblePosition() {
            // The cast matches the constructor, which accepts only a GridLayoutManager.
            return ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
        }

        @Override
        protected int getItemCount() {
            return layoutManager.getItemCount();
        }

        @Override
        protected int getVisibleChildCount(RecyclerView recyclerView) {
            return recyclerView.getChildCount();
        }

        @Override
        public void onScrolled(int threshold) {
            // Load-more requests are dropped while paused or when no listener was given; otherwise
            // the threshold is forwarded unchanged.
            if (loadMoreListener != null && !paused) {
                loadMoreListener.onLoadMore(threshold);
            }
        }
    }
}
