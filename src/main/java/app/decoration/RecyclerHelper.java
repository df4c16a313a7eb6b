/*
 * Builds an ItemListController from a plain Context or a FragmentContext; both constructors reach
 * the same parent constructor, so the layout-manager and grid span setup are identical.
 */
package app.decoration;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.core.FragmentContext;

/**
 * ItemListController made from a Context or a screen's FragmentContext.
 */
public class RecyclerHelper extends ItemListController {

    public RecyclerHelper(Context context, RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        super(context, recyclerView, layoutManager);
    }

    public RecyclerHelper(FragmentContext fragmentContext, RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        super(fragmentContext.getContext(), recyclerView, layoutManager);
    }
}
