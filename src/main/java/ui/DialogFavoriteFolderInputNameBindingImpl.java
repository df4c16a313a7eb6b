/*
 * Binds a folder-name dialog form to a single boolean, editing, set through setEditing or
 * setVariable. When it is true, the name field shows its error state, the error text is VISIBLE,
 * and the subtitle and body text turn base_red. When it is false, the error state is off, the
 * error text is GONE, and both texts use select_column_text_color. Nothing is observed, so
 * bindings change only when editing is set or everything is invalidated.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.ImageBinder;
import binding.BR;
import in.thebase.base.R;

public class DialogFavoriteFolderInputNameBindingImpl extends FormBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 5 and 6 come from ids and slots 1 to 4 from binding tags, with slot 0 as the root,
    // making 7 slots in all.
    sViewsWithIds.put(R.id.image_item, 5);
    sViewsWithIds.put(R.id.tv_item_name, 6);
  }

  @NonNull
  private final ConstraintLayout root;

  private long mDirtyFlags = -1;

  public DialogFavoriteFolderInputNameBindingImpl(DataBindingComponent _bindingComponent, @NonNull View root) {
    this(_bindingComponent, root, mapBindings(_bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DialogFavoriteFolderInputNameBindingImpl(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
    super(_bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
      );
    this.editFolderName.setTag(null);
    this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.tvErrorText.setTag(null);
    this.subtitleText.setTag(null);
    this.bodyText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 marks a new editing value and 0x2 a full invalidation, and both lead to the same
      // refresh of all four views.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // No observable fields are registered, so every change notification is ignored.
      default:
        return false;
    }
  }

  @Override
  public void setEditing(boolean editing) {
    // The value is stored before the bit is set, so the next pass reads the new value.
    this.mEditing = editing;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.editing);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once so every view in this pass uses the same value, even if setEditing runs meanwhile.
    boolean editing = mEditing;
    int bodyTextColorAndroidColorBaseRedAndroidColorSelectColumnTextColor = 0;
    int subtitleTextColorAndroidColorBaseRedAndroidColorSelectColumnTextColor = 0;
    boolean editTextErrorState = false;
    int titleTextVMEditingViewVISIBLEViewGONE = 0;

    if ((dirtyFlags & 0x3L) != 0) {
        if((dirtyFlags & 0x3L) != 0) {
            if(editing) {
                    // 0xa8 and 0x54 only mark the taken branch in the local copy, and nothing
                    // below reads them.
                    dirtyFlags |= 0xa8L;
            }
            else {
                    dirtyFlags |= 0x54L;
            }
        }


            // read editing ? @color/base_red : @color/select_column_text_color
            bodyTextColorAndroidColorBaseRedAndroidColorSelectColumnTextColor = ViewDataBinding.getColorFromResource(bodyText, editing ? R.color.base_red : R.color.select_column_text_color);
            // read editing ? @color/base_red : @color/select_column_text_color
            subtitleTextColorAndroidColorBaseRedAndroidColorSelectColumnTextColor = ViewDataBinding.getColorFromResource(subtitleText, editing ? R.color.base_red : R.color.select_column_text_color);
            // read editing
            editTextErrorState = editing;
            // read editing ? View.VISIBLE : View.GONE
            titleTextVMEditingViewVISIBLEViewGONE = ((editing) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Example: editing true resolves R.color.base_red for both texts and VISIBLE for the error
    // text. Editing false resolves select_column_text_color and GONE, so the hidden error text
    // takes no space.
    if ((dirtyFlags & 0x3L) != 0) {

        ImageBinder.setErrorState(this.editFolderName, editTextErrorState);
        this.tvErrorText.setVisibility(titleTextVMEditingViewVISIBLEViewGONE);
        this.subtitleText.setTextColor(subtitleTextColorAndroidColorBaseRedAndroidColorSelectColumnTextColor);
        this.bodyText.setTextColor(bodyTextColorAndroidColorBaseRedAndroidColorSelectColumnTextColor);
    }
}

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.editing == variableId) {
            // Only BR.editing is accepted, and the value is unboxed to a boolean before setEditing
            // stores it.
            setEditing((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
