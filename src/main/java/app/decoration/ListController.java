/*
 * Lets a screen build a list controller from its FragmentContext, passing only that context's
 * Context on to ItemListController.
 */
package app.decoration;

import androidx.recyclerview.widget.RecyclerView;

import app.core.FragmentContext;

/**
 * ItemListController made from a screen's FragmentContext.
 */
public class ListController extends ItemListController {

    public ListController(FragmentContext fragmentContext, RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        super(fragmentContext.getContext(), recyclerView, layoutManager);
    }
}
