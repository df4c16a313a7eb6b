/*
 * Binds a layout whose only mapped view is a RecyclerView in slot 0, with no variables and no
 * observed fields, so the binding cycle only sets and clears a single dirty flag. The constructors
 * map the views, clear the list's layout tag, attach the binding to the root and then call
 * invalidateAll so that a first rebind is queued.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentRecommendedShopListBindingImpl extends RecommendedShopListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts at -1, with every bit set, so the binding counts as pending from construction.
   * invalidateAll then sets it to 1, and executeBindings sets it back to 0.
   */
  private long flag = -1L;

  public FragmentRecommendedShopListBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings is asked for one slot. There are no includes and no id map, so only the tagged
      // RecyclerView lands in bindings[0].
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private FragmentRecommendedShopListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[0]
        );
    this.recyclerView.setTag(null);

    setRootTag(root);
    // rebind if necessary
    invalidateAll();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (flag == 0) {
            return false;
        }
    }
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        flag = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int fieldIndex, Object data, int errIndex) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.flag = 0L;
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }
}
