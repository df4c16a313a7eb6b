package app.decoration;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.core.FragmentContext;
import app.ui.empty.EmptyItemHolder;
import in.thebase.base.R;

/**
 * Adapter over a list of BaseDataItem rows; each row's view type picks its holder. Subclasses
 * create and bind their own types in createItemViewHolder and onBindViewHolder, and hand every
 * other type back here: the loading row, spacers, and a blank row for anything else.
 */
public class BaseItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** View type of the loading row, the same id as the loading row of ObservableAdapter lists. */
    public static final int LOADING_TYPE = R.id.recycler_common_loading;
    /** Paging state that shows the loading row at the end of the list. */
    public static final int PAGING_LOADING = 1;

    protected final Context context;
    /** Null when the adapter was made from a plain Context. */
    protected final FragmentContext fragmentContext;
    private final List<BaseDataItem> items = new ArrayList<>();

    public BaseItemAdapter(@NonNull FragmentContext fragmentContext) {
        this.fragmentContext = fragmentContext;
        this.context = fragmentContext.getContext();
    }

    public BaseItemAdapter(@NonNull Context context) {
        this.fragmentContext = null;
        this.context = context;
    }

    public FragmentContext getContextInfo() {
        return fragmentContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((BaseViewHolder<?>) holder, position);
    }

    /**
     * Binds the rows this class creates. Only spacers carry data: their size is applied along the
     * list's scroll direction.
     */
    public void onBindViewHolder(@NonNull BaseViewHolder<?> holder, int position) {
        if (holder instanceof SpacerHolder) {
            ((SpacerHolder) holder).bind((SpacerItem) getItem(position));
        }
    }

    public BaseViewHolder<?> createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == LOADING_TYPE) {
            FrameLayout frame = new FrameLayout(context);
            frame.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            frame.addView(new ProgressBar(context), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            return new BaseViewHolder<Void>(context, frame);
        }
        if (viewType == SpacerItem.VIEW_TYPE) {
            RecyclerView.LayoutManager layoutManager = ((RecyclerView) parent).getLayoutManager();
            return new SpacerHolder(context, layoutManager != null && layoutManager.canScrollHorizontally());
        }
        return EmptyItemHolder.createEmpty(context, parent);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public int getCount() {
        return items.size();
    }

    public BaseDataItem getItem(int position) {
        return items.get(position);
    }

    /** The live list: changes made through it are shown at the next notify. */
    @NonNull
    public List<BaseDataItem> getItems() {
        return items;
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public void notifyItemsChanged() {
        notifyDataSetChanged();
    }

    /**
     * PAGING_LOADING puts one loading row at the end of the list; any other state takes it away.
     */
    public void setPagingState(int pagingState) {
        removeLoading();
        if (pagingState == PAGING_LOADING) {
            items.add(new LoadingItem());
        }
    }

    public void resetPaging() {
        setPagingState(0);
    }

    /**
     * Removes the loading row if it is the last row; true when one was removed.
     */
    public boolean removeLoading() {
        if (!items.isEmpty() && items.get(items.size() - 1).getViewType() == LOADING_TYPE) {
            items.remove(items.size() - 1);
            return true;
        }
        return false;
    }

    private static class SpacerHolder extends BaseViewHolder<SpacerItem> {
        private final boolean horizontal;

        SpacerHolder(Context context, boolean horizontal) {
            super(context, new View(context));
            this.horizontal = horizontal;
        }

        @Override
        public void bind(SpacerItem item) {
            int size = item.getSize();
            itemView.setLayoutParams(horizontal
                    ? new RecyclerView.LayoutParams(size, ViewGroup.LayoutParams.MATCH_PARENT)
                    : new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        }
    }

    private static class LoadingItem extends BaseDataItem {
        LoadingItem() {
            super(LOADING_TYPE);
        }
    }
}
