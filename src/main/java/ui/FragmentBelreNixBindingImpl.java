/*
 * Binds a LinearLayout containing one RecyclerView, found by the recycler id in slot 1, with no
 * variables or observed fields. Construction maps two slots, passes the RecyclerView to the
 * superclass, clears the root's tag and invalidates. executeBindings only clears the pending flag,
 * so hasPendingBindings is true just between an invalidation and the next pass.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.thebase.base.R;

public class FragmentBelreNixBindingImpl extends BelreNixBinding {

  /**
   * Both statics are assigned in the static block further down; static initializers finish before
   * any instance is built, so the constructor sees them set.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout root;
  // bit set of pending changes
  private long mDirtyFlags = -1;

  public FragmentBelreNixBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 slots: the LinearLayout root at 0 and the RecyclerView at 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FragmentBelreNixBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        );
    // The LinearLayout goes to the field, while setRootTag below gets the View parameter that
    // shadows it.
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only bit this binding uses; requestRebind schedules the pass that clears it.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are 0 observable slots, so no notification marks this binding dirty.
    return false;
  }


  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler, 1);
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id returns false.
        return false;
    }
}
