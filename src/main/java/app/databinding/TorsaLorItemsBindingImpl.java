/*
 * Concrete binding for the shop-items fragment layout. It maps six view slots and exposes them as
 * fields. It stores the view model variable but pushes no values into the views. Every rebind pass
 * only clears the dirty flag.
 */
package app.databinding;

import androidx.annotation.Nullable;
import binding.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import in.thebase.base.follow.R;

public class TorsaLorItemsBindingImpl extends TorsaLorItemsBinding {
  private static final IncludedLayouts INCLUDES = null;

  private static final SparseIntArray VIEWS_WITH_IDS;
  static {
    // Maps each id to its slot, from 1 to 5. Slot 0 is the FrameLayout root, located through its
    // binding tag.
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.follow_shop_item_loading, 1);
    VIEWS_WITH_IDS.put(R.id.layout_swipe_refresh, 2);
    VIEWS_WITH_IDS.put(R.id.recycler, 3);
    VIEWS_WITH_IDS.put(R.id.tv_no_item, 4);
    VIEWS_WITH_IDS.put(R.id.tv_error, 5);
  }
  // views
  @NonNull
  private final FrameLayout rootLayout;

  public TorsaLorItemsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root plus the five id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
  }
  private TorsaLorItemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields, so onFieldChange never marks anything dirty. tvError takes slot 5
    // (tv_error) and tvNoItem slot 4 (tv_no_item).
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Every bit is set until the constructor's invalidateAll replaces the value with 2.
   */
  private long dirtyFlags = -1L;

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 2 is the full-rebind bit. Because executeBindings only clears flags, the pass changes no
      // view.
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setViewModel(app.follow.shops.TorsaLorItemsViewModel ViewModel) {
    // Stores the reference only. No dirty bit is set and no rebind is requested, so setting it
    // changes no view.
    this.viewModel = ViewModel;
  }

  @Override
  protected void executeBindings() {
    // There are no expressions to evaluate, so the pass just clears the flags, and
    // hasPendingBindings then returns false.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only BR.viewModel, which is cast to TorsaLorItemsViewModel. Any other id returns
        // false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((app.follow.shops.TorsaLorItemsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
