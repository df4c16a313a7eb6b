/*
 * Binds an ItemOptionFormViewData item to a form row made of two radio buttons, an edit field and
 * several text views. setOptionFormData or setVariable registers the item on observable slot 0 and
 * sets bit 0x1. Later property changes arrive through onFieldChange and onChangeItem, which set
 * one dirty bit per property. executeBindings takes a snapshot of the bits under the lock, clears
 * them, and writes only the views whose bit masks intersect the snapshot. invalidateAll sets 0x20,
 * and every mask contains that bit, so the next pass rewrites all bound views.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BR;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import adapters.ImageBinder;
import in.thebase.base.R;
import in.thebase.base.view.viewdata.ItemOptionFormViewData;

/**
 * Holds the dirty bits that record which parts of the item changed since the last pass. Each flag
 * access is synchronized on this, so change notifications from other threads and the binding pass
 * never lose a bit.
 */
public class ViewOptionFormOptionalItemBindingImpl extends OptionFormBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout rootLayout;
  // 0x1: data, 0x2: specified, 0x4: input text, 0x8: error reason, 0x10: input length, 0x20: rebind everything
  private long mDirtyFlags = -1L;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_option_name_false, 10);
    sViewsWithIds.put(R.id.barrier, 11);
    sViewsWithIds.put(R.id.on_click_area_false, 12);
    sViewsWithIds.put(R.id.border, 13);
    sViewsWithIds.put(R.id.tv_option_name_true, 14);
    sViewsWithIds.put(R.id.on_click_area_true, 15);
    sViewsWithIds.put(R.id.bottom_border, 16);
  }

  public ViewOptionFormOptionalItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // The 17 sizes the array to hold slots 0 through 16, the highest index used in sViewsWithIds
    // and in the constructor below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private ViewOptionFormOptionalItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the number of observable slots. Only slot 0, the item, is ever registered.
    super(bindingComponent, root, 1
        , (Barrier) bindings[11]
        , (View) bindings[13]
        , (View) bindings[16]
        , (AppCompatEditText) bindings[5]
        , (View) bindings[12]
        , (View) bindings[15]
        , (AppCompatRadioButton) bindings[1]
        , (AppCompatRadioButton) bindings[2]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[9]
        , (AppCompatTextView) bindings[8]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[10]
        , (AppCompatTextView) bindings[14]
        , (AppCompatTextView) bindings[3]
        );
    // Once the tagged views are mapped, their binding tags are cleared, so each of these views
    // keeps a null tag.
    this.valueInput.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.radioYes.setTag(null);
    this.radioNo.setTag(null);
    this.labelText.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.hintText.setTag(null);
    this.errorText.setTag(null);
    this.descriptionText.setTag(null);
    // The constructor ends with invalidateAll, which schedules a first pass that fills every view.
    setRootTag(root);
    // invalidate flag and rebind variables
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Flags that are not zero mean either a pending invalidateAll or a property change that has
      // not been flushed yet.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // The field is assigned rather than ORed, because 0x20 is part of every mask tested in
        // executeBindings (0x25, 0x21, 0x29, 0x31, 0x23).
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  private boolean onChangeItem(ItemOptionFormViewData optionFormData, int fieldId) {
    // Returning true tells the base class to schedule a rebind. Any property id not listed returns
    // false, so that change is ignored. BR._all maps to 0x1, which, like 0x20, is in every mask.
    switch (fieldId) {
      case BR._all: {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
      case BR.specified: {
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
      case BR.inputText: {
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
      }
      case BR.errorReason: {
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
      }
      case BR.inputLength: {
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only one registered, so any other slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeItem((ItemOptionFormViewData) object, fieldId);
    }
    return false;
  }

  @Override
  public void setOptionFormData(@Nullable ItemOptionFormViewData optionFormData) {
    // Moves the slot 0 subscription to the new item. A null item just removes the old one, and
    // after that the previous item's changes no longer reach onChangeItem.
    updateRegistration(0, optionFormData);
    this.optionFormData = optionFormData;
    synchronized (this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.optionFormData);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The flags are read and zeroed in one locked step. A change that lands during the pass sets
      // fresh bits and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ItemOptionFormViewData optionFormData = this.optionFormData;
    String inputLength = null;
    boolean isSpecified = false;
    String inputText;
    String freeTextDescription;
    String freeMaxText;
    boolean hasError;
    int titleColor;
    boolean notSpecified;
    int errorVisibility;
    String priceText;
    int hintVisibility;

    // 0x3f covers all six bits. When none of them is set, every local keeps its default and no
    // view write below runs.
    if ((dirtyFlags & 0x3fL) != 0) {
      // 0x25 is item, input text and rebind-all, the same mask that guards the edit field write
      // below.
      inputText = (dirtyFlags & 0x25L) != 0 && optionFormData != null ? optionFormData.getInputText() : null;

      if ((dirtyFlags & 0x21L) != 0) {
        int freeTextMaxLength;
        if (optionFormData != null) {
          priceText = optionFormData.getPriceText();
          freeTextMaxLength = optionFormData.getFreeTextMaxLength();
          freeTextDescription = optionFormData.getFreeTextDescription();
        } else {
          freeTextDescription = null;
          priceText = null;
          freeTextMaxLength = 0;
        }
        // For example, a max length of 200 gives "/200". A null item gives "/0".
        freeMaxText = "/" + freeTextMaxLength;
      } else {
        freeMaxText = null;
        freeTextDescription = null;
        priceText = null;
      }

      // 0x29 is item, error reason and rebind-all. These are the only changes that can alter error
      // visuals.
      long errorFlags = dirtyFlags & 0x29L;
      if (errorFlags != 0) {
        ItemOptionFormViewData.ErrorReason errorReason;
        if (optionFormData != null) {
          errorReason = optionFormData.getErrorReason();
        } else {
          errorReason = null;
        }
        boolean shouldInput = errorReason == ItemOptionFormViewData.ErrorReason.SHOULD_INPUT;
        // A null errorReason also counts as an error, since null is not NONE. With a null item,
        // the title colour therefore resolves to base_red.
        hasError = errorReason != ItemOptionFormViewData.ErrorReason.NONE;
        boolean tooLong = errorReason == ItemOptionFormViewData.ErrorReason.TOO_LONG;
        if (errorFlags != 0) {
          dirtyFlags |= shouldInput ? 0x800L : 0x400L;
        }
        if ((dirtyFlags & 0x29L) != 0) {
          dirtyFlags |= hasError ? 0x80L : 0x40L;
        }
        if ((dirtyFlags & 0x29L) != 0) {
          dirtyFlags |= tooLong ? 0x200L : 0x100L;
        }
        // Error text becomes visible only for TOO_LONG. Hint text becomes visible only for
        // SHOULD_INPUT. Every other reason hides both.
        errorVisibility = View.GONE;
        hintVisibility = shouldInput ? View.VISIBLE : View.GONE;
        titleColor = getColorFromResource(this.titleText, hasError ? R.color.base_red : R.color.greyish_brown);
        if (tooLong) {
          errorVisibility = View.VISIBLE;
        }
      } else {
        hintVisibility = 0;
        hasError = false;
        errorVisibility = 0;
        titleColor = 0;
      }

      // inputLength stays null when the item is null, so the write below clears the title text.
      if ((dirtyFlags & 0x31L) != 0 && optionFormData != null) {
        inputLength = optionFormData.getInputLength();
      }

      if ((dirtyFlags & 0x23L) != 0) {
        if (optionFormData != null) {
          // With a null item, isSpecified stays false, which makes notSpecified true.
          isSpecified = optionFormData.isSpecified();
        }
        notSpecified = !isSpecified;
      } else {
        notSpecified = false;
        isSpecified = false;
      }
    } else {
      priceText = null;
      inputText = null;
      inputLength = null;
      freeMaxText = null;
      freeTextDescription = null;
      hasError = false;
      hintVisibility = 0;
      titleColor = 0;
      isSpecified = false;
      errorVisibility = 0;
      notSpecified = false;
    }
    // Each write is guarded by the same mask used to compute its value. A change to one property
    // therefore leaves views tied to other properties untouched.
    if ((dirtyFlags & 0x25L) != 0) {
      TextViewBindingAdapter.setText(this.valueInput, inputText);
    }
    if ((dirtyFlags & 0x21L) != 0) {
      TextViewBindingAdapter.setText(this.labelText, freeTextDescription);
      TextViewBindingAdapter.setText(this.subtitleText, freeMaxText);
      TextViewBindingAdapter.setText(this.descriptionText, priceText);
    }
    if ((dirtyFlags & 0x31L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, inputLength);
    }
    if ((dirtyFlags & 0x23L) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.radioYes, notSpecified);
      CompoundButtonBindingAdapter.setChecked(this.radioNo, isSpecified);
    }
    if ((dirtyFlags & 0x29L) != 0) {
      // The error flag for the edit field is handed to ImageBinder.setErrorState. The title colour
      // and both visibilities are applied in the same guarded block.
      ImageBinder.setErrorState(this.valueInput, hasError);
      this.titleText.setTextColor(titleColor);
      this.hintText.setVisibility(hintVisibility);
      this.errorText.setVisibility(errorVisibility);
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, so the caller knows the variable was not taken.
        if (BR.optionFormData == variableId) {
            setOptionFormData((ItemOptionFormViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
