/*
 * Binds a layout whose single mapped view, a RecyclerView, is the root. It has no variables and
 * observes nothing, so a binding pass only clears the pending flag.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentFeatureBindingImpl extends FeatureFragmentBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private long dirtyFlags = -1L;

  public FragmentFeatureBindingImpl(DataBindingComponent _bindingComponent, @NonNull View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 1, sIncludes, sViewsWithIds));
  }

  private FragmentFeatureBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    // Declares zero observable local fields. The RecyclerView from slot 0 is handed to the base
    // class, which holds it as recyclerView.
    super(_bindingComponent, _root, 0
            , (androidx.recyclerview.widget.RecyclerView) _bindings[0]
            );
    this.recyclerView.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 1 only marks the binding as pending, because executeBindings has no views to update.
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This binding has no variables, so every id is refused.
        return false;
    }
}
