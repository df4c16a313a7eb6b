/*
 * Binding for a ConstraintLayout card that holds an icon, a label and spacer views. It has no
 * variables and no observed fields. Five child views are found by resource id and handed to the
 * superclass, and the dirty flag only supports the rebind cycle.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.R;

public class ViewAddFavoriteFolderCardBindingImpl extends AbstractHeaderBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each child view id to its binding slot, 1 through 5. Slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.space1, 1);
    sViewsWithIds.put(R.id.ic_plus, 2);
    sViewsWithIds.put(R.id.tv_create_new_list, 3);
    sViewsWithIds.put(R.id.space2, 4);
    sViewsWithIds.put(R.id.space3, 5);
  }
  @NonNull
  private final ConstraintLayout rootLayout;
  private long mDirtyFlags = -1L;

  public ViewAddFavoriteFolderCardBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root plus the five id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ViewAddFavoriteFolderCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the order of the superclass constructor parameters, not slot order:
    // slot 2, then 1, 4, 5 and 3.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.Space) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 1 keeps hasPendingBindings true until the next executeBindings.
      mDirtyFlags = 1;
    }
    requestRebind();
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The flags are copied and reset together under the lock. No expression reads the copy,
      // because the layout binds nothing.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }
}
