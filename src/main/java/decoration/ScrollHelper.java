package decoration;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.decoration.ItemListeners;

/**
 * Scroll listener that asks for the next page when the last row comes into view. After asking it
 * pauses until cancel() is called (the page arrived or failed), so one page is asked for once.
 */
public abstract class ScrollHelper extends RecyclerView.OnScrollListener {

    protected final RecyclerView.LayoutManager layoutManager;
    protected final ItemListeners.OnLoadMoreListener loadMoreListener;
    protected ItemListeners.RecommendedItemClickListener itemClickListener;
    /** True while a page that was asked for has not come in. */
    protected boolean paused;
    /** The last page asked for or already loaded. */
    private int page;

    protected ScrollHelper(RecyclerView.LayoutManager layoutManager, ItemListeners.OnLoadMoreListener loadMoreListener) {
        this.layoutManager = layoutManager;
        this.loadMoreListener = loadMoreListener;
    }

    /** The page already loaded; the next request asks for the one after it. */
    public void setTargetPosition(int page) {
        this.page = page;
    }

    public void setItemClickListener(ItemListeners.RecommendedItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void cancel() {
        paused = false;
    }

    public boolean isIdle() {
        return !paused;
    }

    protected abstract int getFirstVisiblePosition();

    protected abstract int getItemCount();

    protected abstract int getVisibleChildCount(RecyclerView recyclerView);

    /** Called with the page to load next. */
    public abstract void onScrolled(int threshold);

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (paused) {
            return;
        }
        int itemCount = getItemCount();
        if (itemCount == 0 || getFirstVisiblePosition() + getVisibleChildCount(recyclerView) < itemCount) {
            return;
        }
        page++;
        onScrolled(page);
        paused = true;
    }
}
