/*
 * Binding for a layout whose root is a RecyclerView. Slot 0 is set aside as an observed field of
 * type RelatedSearchWordListViewModel, and a whole-object change on it marks bit 1 dirty.
 * executeBindings only clears the flags and writes nothing to the RecyclerView.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.search.result2.RelatedSearchWordListViewModel;

public class RelatedSearchWordListBindingImpl extends RecyclerViewBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private long dirtyFlags = -1L;

  public RelatedSearchWordListBindingImpl(DataBindingComponent _bindingComponent, @NonNull View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 1, sIncludes, sViewsWithIds));
  }

  private RelatedSearchWordListBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    // The 1 reserves one observable local field, which onFieldChange handles as slot 0.
    super(_bindingComponent, _root, 1
            , (androidx.recyclerview.widget.RecyclerView) _bindings[0]
            );
    this.recyclerView.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  private boolean onViewModelChanged(RelatedSearchWordListViewModel viewModel, int fieldId) {
    // Only the _all id from binding.ResourceCodes counts as a change. Any other id returns false.
    if (fieldId == binding.ResourceCodes._all) {
      synchronized (this) {
        dirtyFlags |= 1;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Returns while still holding the lock, so the read cannot interleave with a flag update.
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 2 marks a full invalidation. Any nonzero value reports pending bindings.
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onViewModelChanged((RelatedSearchWordListViewModel) object, fieldId);
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Nothing is bound to the RecyclerView here, so the pass only resets the flags.
      dirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for every id, so no list model can be assigned through setVariable.
        return false;
    }
}
