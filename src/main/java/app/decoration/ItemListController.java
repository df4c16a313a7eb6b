package app.decoration;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.deeplink.DimenUtils;
import decoration.ScrollHelper;

/**
 * Joins a RecyclerView, its layout manager and one BaseItemAdapter. In a grid each row spans its
 * item's columns, and the loading row spans the whole width.
 */
public class ItemListController {

    protected final Context context;
    protected final RecyclerView recyclerView;
    protected final RecyclerView.LayoutManager layoutManager;
    private BaseItemAdapter adapter;
    private ScrollHelper scrollHelper;

    public ItemListController(Context context, RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
        recyclerView.setLayoutManager(layoutManager);
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layoutManager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (adapter == null || position < 0 || position >= adapter.getItemCount()) {
                        return 1;
                    }
                    BaseDataItem item = adapter.getItem(position);
                    if (item.getViewType() == BaseItemAdapter.LOADING_TYPE) {
                        return grid.getSpanCount();
                    }
                    return Math.min(Math.max(item.getColumns(), 1), grid.getSpanCount());
                }
            });
        }
    }

    public void setAdapter(BaseItemAdapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    public BaseItemAdapter getAdapter() {
        return adapter;
    }

    @NonNull
    public List<BaseDataItem> getItems() {
        return adapter.getItems();
    }

    /** Shows the loading row at the end of the list. */
    public void load() {
        adapter.setPagingState(BaseItemAdapter.PAGING_LOADING);
        adapter.notifyItemsChanged();
    }

    /** Takes the loading row away. */
    public void clear() {
        if (adapter.removeLoading()) {
            adapter.notifyItemsChanged();
        }
    }

    /** A page came in: the loading row goes and the next page may be asked for. */
    public void finishLoading() {
        clear();
        if (scrollHelper != null) {
            scrollHelper.cancel();
        }
    }

    public void addSpacer(int size) {
        adapter.getItems().add(new SpacerItem(size, 1));
    }

    public void addDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    /** Top padding of the list, from a dimension resource. */
    public void setTopMargin(int dimenRes) {
        recyclerView.setClipToPadding(false);
        recyclerView.setPadding(recyclerView.getPaddingLeft(), DimenUtils.getDimenPixelSize(context, dimenRes),
                recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
    }

    /**
     * Asks the listener for page+1, page+2... as the end of the list comes into view, and shows the
     * loading row with each request. In a grid of any column count the loading row spans the whole
     * width.
     */
    public void setupLoadMore(int page, int columns, ItemListeners.OnLoadMoreListener listener) {
        if (scrollHelper != null) {
            recyclerView.removeOnScrollListener(scrollHelper);
        }
        scrollHelper = new ListScrollHelper(layoutManager, listener, this);
        scrollHelper.setTargetPosition(page);
        recyclerView.addOnScrollListener(scrollHelper);
    }

    private static class ListScrollHelper extends ScrollHelper {
        private final ItemListController controller;

        ListScrollHelper(RecyclerView.LayoutManager layoutManager, ItemListeners.OnLoadMoreListener listener,
                         ItemListController controller) {
            super(layoutManager, listener);
            this.controller = controller;
        }

        @Override
        protected int getFirstVisiblePosition() {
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
        public void onScrolled(int page) {
            if (loadMoreListener != null && !paused) {
                controller.recyclerView.post(controller::load);
                loadMoreListener.onLoadMore(page);
            }
        }
    }
}
