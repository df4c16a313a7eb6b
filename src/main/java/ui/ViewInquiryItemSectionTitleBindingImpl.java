/*
 * Shows an InquirySectionItem's title in the one TextView of a LinearLayout row. The constructor
 * takes both views from the root, clears their tags and calls invalidateAll. setContentData and
 * item notifications routed through onFieldChange set a dirty bit and ask for a rebind.
 * executeBindings then takes a snapshot of the bits, clears them and writes the title. Every read
 * and write of mDirtyFlags is synchronized on this binding.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.inquiry.ui.InquirySectionItem;

public class ViewInquiryItemSectionTitleBindingImpl extends ContentDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout root;

  @NonNull
  private final TextView priceText;

  /**
   * Starts at -1 so every bit is set and a binding counts as pending until invalidateAll narrows
   * it. Bit 0x1 means the item changed and 0x2 means rebind everything.
   */
  private long mDirtyFlags = -1;

  public ViewInquiryItemSectionTitleBindingImpl(DataBindingComponent _bindingComponent, @NonNull View root) {
    // mapBindings returns an array of 2 views: index 0 is the root LinearLayout and index 1 is the
    // TextView.
    this(_bindingComponent, root, mapBindings(_bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ViewInquiryItemSectionTitleBindingImpl(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
    // The 1 passed up is the number of observed slots; only slot 0, the item, is ever registered.
    super(_bindingComponent, root, 1);
    this.root = (android.widget.LinearLayout) bindings[0];
    this.root.setTag(null);
    this.priceText = (android.widget.TextView) bindings[1];
    this.priceText.setTag(null);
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
      // Overwrites any pending bits with 0x2 alone; executeBindings tests 0x3, so this still
      // refreshes the text.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  private boolean onChangeViewModel(InquirySectionItem ViewModel, int fieldId) {
    // Only a whole-object notification (BR._all) dirties the view; any single property ID returns
    // false and leaves the text as it is.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((InquirySectionItem) object, fieldId);
    }
    return false;
  }

  @Override
  public void setContentData(InquirySectionItem mContentData) {
    // Moves observation in slot 0 to the new item, so its notifications arrive in onFieldChange
    // with localFieldId 0.
    updateRegistration(0, mContentData);
    this.mContentData = mContentData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // The change is announced under BR.viewModel, not under a mContentData ID.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing in one locked step means a change that arrives during the rebind sets
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String rEmpty = null;
    InquirySectionItem riewModel = mContentData;

    // 0x3 covers both the item bit and the invalidate bit; after invalidateAll the flags are 0x2
    // and 0x2 & 0x3 != 0, so the title is read. A null item leaves rEmpty null and the text is set
    // to null.
    if ((dirtyFlags & 0x3L) != 0) {



        if (riewModel != null) {
            // read riewModel.title
            rEmpty = riewModel.getTitle();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.priceText, rEmpty);
    }
}

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.contentData is accepted; any other ID returns false so the caller knows this
        // binding has no such variable.
        if (BR.contentData == variableId) {
            setContentData((InquirySectionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
