/*
 * Binds a membership bottom sheet layout that has no variables. The constructor looks up eight
 * views by the slots in the static id map, passes seven of them to the superclass, keeps the root,
 * and schedules one rebind. setVariable accepts nothing and onFieldChange watches nothing, so the
 * only dirty bit ever set comes from invalidateAll, and executeBindings just clears it.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

import in.thebase.base.R;

public class ViewItemInfoMembershipBottomSheetBindingImpl extends MembershipBottomSheetBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout rootLayout;
  private long mDirtyFlags = -1L;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 is the root, so the ids fill
    // slots 1 through 7 and mapBindings is told to allocate 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.drag_handle, 1);
    sViewsWithIds.put(R.id.membership_title, 2);
    sViewsWithIds.put(R.id.membership_note_1, 3);
    sViewsWithIds.put(R.id.membership_note_2, 4);
    sViewsWithIds.put(R.id.membership_note_3, 5);
    sViewsWithIds.put(R.id.membership_note_4, 6);
    sViewsWithIds.put(R.id.link_membership_point, 7);
  }

  public ViewItemInfoMembershipBottomSheetBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ViewItemInfoMembershipBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments reach the superclass in its own order rather than slot order: the slot 7 link text
    // comes right after the drag handle, and the slot 2 title text comes last.
    super(bindingComponent, root, 0
        , (BottomSheetDragHandleView) bindings[1]
        , (AppCompatTextView) bindings[7]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[6]
        , (AppCompatTextView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // invalidate flag and rebind variables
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
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  /**
   * No expressions are bound, so a pending rebind only resets the flag, which lets
   * hasPendingBindings report false afterwards.
   */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }
}
