/*
 * Declares the binding for a screen with two ScrollViews, a RecyclerView and two nested bindings,
 * headerContent and footerContent. It also holds a ReviewListViewModel slot that subclasses fill
 * through setViewModel.
 */
package ui;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.review.ReviewListViewModel;

public abstract class ScrollableContentBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ItemDetailBinding3 headerContent;

    @NonNull
    public final ViewModelBinding3 footerContent;

    @NonNull
    public final ScrollView topScrollView;

    @NonNull
    public final ScrollView bottomScrollView;

    @NonNull
    public final RecyclerView recyclerView;

  /**
   * Parameters arrive in a different order from the field declarations, so callers must pass the
   * scroll views and the list first, then the two nested bindings.
   */
  protected ScrollableContentBinding(Object bindingComponent, View root, int localFieldCount
    , ScrollView topScrollView, ScrollView bottomScrollView, RecyclerView recyclerView
    , ItemDetailBinding3 headerContent, ViewModelBinding3 footerContent) {
        super(bindingComponent, root, localFieldCount);
    this.topScrollView = topScrollView;
    this.bottomScrollView = bottomScrollView;
    this.recyclerView = recyclerView;
    this.headerContent = headerContent;
    this.footerContent = footerContent;
  }

    public abstract void setViewModel(ReviewListViewModel viewModel);

    /**
     * Left for subclasses; nothing in this class assigns it.
     */
    protected ReviewListViewModel viewModel;
}
