/*
 * Shows blog article rows that report selections: BlogArticleItem.VIEW_TYPE gets a
 * BlogArticleHolder built with the SelectionListener, and every other type falls back to
 * BaseItemAdapter. onCreateViewHolder delegates to createItemViewHolder, so both creation paths
 * share one type switch. onBindViewHolder then casts and binds only the article type.
 */
package adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.core.FragmentContext;
import app.decoration.BaseItemAdapter;
import app.decoration.BaseViewHolder;
import app.couponlist.SelectionListener;
import app.belrenix.BlogArticleHolder;
import app.shop.items.BlogArticleItem;

public class SelectableListAdapter extends BaseItemAdapter {

    private SelectionListener selectionListener;

    public SelectableListAdapter(@NonNull FragmentContext fragmentContext,
                                 @NonNull SelectionListener selectionListener) {
        super(fragmentContext);
        this.selectionListener = selectionListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The cast depends on createItemViewHolder building a BlogArticleHolder for this view
        // type. Both methods must test the same constant.
        if (getItemViewType(position) == BlogArticleItem.VIEW_TYPE) {
            BlogArticleHolder articleHolder = (BlogArticleHolder) holder;
            articleHolder.bind((BlogArticleItem) getItem(position));
        } else {
            super.onBindViewHolder(holder,position);
        }
    }

    @Override
    public BaseViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == BlogArticleItem.VIEW_TYPE) {
            // The listener is passed to the holder's factory at creation. A holder keeps the
            // listener it received even if this field is replaced later.
            return BlogArticleHolder.create(fragmentContext, parent, selectionListener);
        } else {
            return super.createItemViewHolder(parent, viewType);
        }
    }
}
