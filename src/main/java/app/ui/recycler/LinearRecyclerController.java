/*
 * Drives a RecyclerView with a LinearLayoutManager, filling the hooks the base RecyclerController
 * leaves open: the loading row uses the adapter's default form, spacer items are built from an
 * index alone, and the LinearScrollHelper created during setup maps scroll state changes to onIdle
 * or onScrolling and forwards load-more thresholds.
 */
package app.ui.recycler;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.couponlist.EmptyLineItem;
import app.decoration.ItemListeners;
import decoration.ScrollHelper;

public class LinearRecyclerController extends RecyclerController {

    private final LinearLayoutManager layoutManager;

    public LinearRecyclerController(Context context, RecyclerView recyclerView, LinearLayoutManager layoutManager,
                                    ObservableAdapter adapter) {
        super(context, recyclerView, adapter);
        this.layoutManager = layoutManager;
        // The base constructor has already attached the adapter; the layout manager is set
        // afterwards.
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void notifyLayout() {
        adapter.addLoadingDefault();
    }

    @Override
    protected ScrollHelper createScrollHelper(ItemListeners.OnLoadMoreListener loadMoreListener) {
        return new LinearScrollHelper(layoutManager, loadMoreListener);
    }

    public void scrollTo(int scroll) {
        // Appends a spacer built by EmptyLineItem.ofIndex rather than moving the scroll position.
        adapter.addItem(EmptyLineItem.ofIndex(scroll));
    }

    private static class LinearScrollHelper extends ScrollHelper {

        private LinearScrollHelper(LinearLayoutManager layoutManager, ItemListeners.OnLoadMoreListener loadMoreListener) {
            super(layoutManager, loadMoreListener);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Without an item click listener the state change is ignored.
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
            // The cast matches the constructor, which takes only a LinearLayoutManager.
            return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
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
            // Nothing is requested while paused or when no listener was given.
            if (loadMoreListener != null && !paused) {
                loadMoreListener.onLoadMore(threshold);
            }
        }
    }
}
