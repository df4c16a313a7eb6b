/*
 * A minimal ViewDataBinding with no variables and no observed fields. The public constructor maps
 * the root alone (one binding slot, no includes and no id views), clears the root's tag and marks
 * the binding dirty. setVariable refuses every variable, field changes are ignored, and
 * executeBindings only clears the dirty flag, so a pending rebind finishes without changing any
 * view.
 */
package searchbinding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.BaseDataBinding;

/**
 * Data binding of the shop-name autocomplete screen (fragment_search_shop_autocomplete), as the search module's mapper creates it. It has no variables; only the
 * root is tracked.
 */
public class SearchShopAutoCompleteBinding extends BaseDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts at -1, with all bits set, so hasPendingBindings is true from construction until the
   * first executeBindings; invalidateAll then sets bit 0 alone.
   */
  private long mDirtyFlags = -1;

  public SearchShopAutoCompleteBinding(DataBindingComponent _bindingComponent, @NonNull View root) {
    this(_bindingComponent, root, mapBindings(_bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private SearchShopAutoCompleteBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
    super(_bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0x0L;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }
}
