/*
 * Base for controllers that pair a RecyclerView with an ObservableAdapter: the constructor
 * attaches the adapter, and a setup method then attaches a ScrollHelper built by the subclass,
 * optionally adds a loading row through notifyLayout, and refreshes the adapter. Attaching first
 * removes and cancels the previous helper, so at most one is registered at a time.
 */
package app.ui.recycler;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.decoration.ItemListeners;
import decoration.ScrollHelper;

import java.util.List;

public abstract class RecyclerController {

    private Context context;
    protected final ObservableAdapter adapter;
    protected final RecyclerView recyclerView;
    /**
     * Null until a setup method runs; isScrollIdle treats null as idle.
     */
    protected ScrollHelper scrollHelper;

    protected RecyclerController(Context context, RecyclerView recyclerView, ObservableAdapter adapter) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    private void cancelPendingScroll() {
        if (scrollHelper != null) {
            scrollHelper.cancel();
        }
    }

    /**
     * Cancels and unregisters the current helper so a repeated setup does not leave two scroll
     * listeners calling the load-more listener.
     */
    private void removeScrollHelper() {
        if (scrollHelper != null) {
            scrollHelper.cancel();
            recyclerView.removeOnScrollListener(scrollHelper);
            scrollHelper = null;
        }
    }

    private void attachScrollHelper(int scrollThreshold, ItemListeners.OnLoadMoreListener loadMoreListener,
                                    ItemListeners.RecommendedItemClickListener itemClickListener) {
        removeScrollHelper();
        scrollHelper = createScrollHelper(loadMoreListener);
        // The target position and item click listener are set before the helper is registered, so
        // its first scroll callback already sees them.
        scrollHelper.setTargetPosition(scrollThreshold);
        scrollHelper.setItemClickListener(itemClickListener);
        recyclerView.addOnScrollListener(scrollHelper);
    }

    public abstract void notifyLayout();

    protected abstract ScrollHelper createScrollHelper(ItemListeners.OnLoadMoreListener loadMoreListener);

    public void reset() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
        if (adapter != null) {
            // Clears the list returned by getItems and then calls notifyDataSetChanged; the scroll
            // helper stays attached.
            adapter.getItems().clear();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Removes the loading row and cancels any pending scroll work, returning what removeLoading
     * reported.
     */
    public boolean resetAdapter() {
        boolean removed = adapter.removeLoading();
        cancelPendingScroll();
        return removed;
    }

    @NonNull
    public ObservableAdapter getAdapter() {
        return adapter;
    }

    public List<ListItemModel> getItems() {
        return adapter.getItems();
    }

    @NonNull
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public boolean isScrollIdle() {
        return scrollHelper == null || scrollHelper.isIdle();
    }

    /**
     * Unlike resetAdapter, this leaves the scroll helper untouched.
     */
    public void refreshData() {
        adapter.removeLoading();
    }

    public void setup(int scrollThreshold, ItemListeners.OnLoadMoreListener loadMoreListener) {
        setupScroll(scrollThreshold, loadMoreListener, null, true);
    }

    public void setupWithListener(int scrollThreshold, ItemListeners.OnLoadMoreListener loadMoreListener,
                                  ItemListeners.RecommendedItemClickListener itemClickListener) {
        setupScroll(scrollThreshold, loadMoreListener, itemClickListener, true);
    }

    public void setupScroll(int scrollThreshold, ItemListeners.OnLoadMoreListener loadMoreListener,
                            ItemListeners.RecommendedItemClickListener itemClickListener, boolean showLoading) {
        // The helper is attached first, then the optional loading row is added, and a single
        // notifyDataSetChanged follows either way.
        attachScrollHelper(scrollThreshold, loadMoreListener, itemClickListener);
        if (showLoading) {
            notifyLayout();
        }
        adapter.notifyDataSetChanged();
    }

    public void setupWithFlag(int scrollThreshold, ItemListeners.OnLoadMoreListener loadMoreListener, boolean showLoading) {
        // Attaches with target position 1 and no item click listener; showLoading picks whether
        // notifyLayout adds the loading row.
        setupScroll(1, loadMoreListener, null, showLoading);
    }

    public void setupDefault(ItemListeners.OnLoadMoreListener loadMoreListener) {
        // Same as setup with target position 1: the loading row is shown and there is no item
        // click listener.
        setupWithListener(1, loadMoreListener, null);
    }
}
