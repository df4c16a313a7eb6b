/*
 * Abstract binding for a section made of a nested header binding and a RecyclerView, bound to one
 * RecommendedItemsSection variable.
 */
package ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.order.view.RecommendedItemsSection;

public abstract class RecyclerListBinding2 extends ViewDataBinding {

  @NonNull
  public final ItemHeaderBinding header;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Null until an implementation of setViewModel stores a value; getViewModel hands back that
   * stored reference.
   */
  protected RecommendedItemsSection viewModel;

  protected RecyclerListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ItemHeaderBinding header, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(RecommendedItemsSection viewModel);

  public RecommendedItemsSection getViewModel() {
    return viewModel;
  }
}
