/*
 * Binds an age-verification dialog to an AgeInputViewModel. The model's showError value drives the
 * age field's error state and the link text's visibility, and its buttonEnabled value drives the
 * submit button's background and enabled state. setViewModel registers the model as observed field
 * 0, so its property notifications reach onChangeViewModel, which sets one dirty bit per property.
 * executeBindings then refreshes only the views tied to the properties that changed, while a new
 * model or a full invalidation refreshes both groups.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.order.view.AgeInputViewModel;
import binding.BR;
import androidx.databinding.adapters.ViewBindingAdapter;
import adapters.ImageBinder;
import androidx.appcompat.content.res.AppCompatResources;
import in.thebase.base.R;

public class DialogAgeVerificationBindingImpl extends DialogAgeVerificationBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids map to slots 4 to 9, and slots 1 to 3 hold the views found by binding tag. Slot 0 is
        // the root, making 10 slots in all.
        sViewsWithIds.put(R.id.touch_area, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.btn_close, 6);
        sViewsWithIds.put(R.id.label_check_age, 7);
        sViewsWithIds.put(R.id.label_age_verification, 8);
        sViewsWithIds.put(R.id.label_minors_drinking_prohibition, 9);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;
    public DialogAgeVerificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root
        ) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                10, sIncludes, sViewsWithIds));
    }
    private DialogAgeVerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is a single observable field slot, used by the view model.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find the three bound views and the root.
        this.ageInput.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submit.setTag(null);
        this.linkText.setTag(null);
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
            // Bit layout: 0x1 new model or _all, 0x2 showError, 0x4 buttonEnabled, 0x8 full
            // invalidation.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((AgeInputViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(AgeInputViewModel ViewModel, int fieldId) {
        // A whole-object change sets the same bit as a new model, so both view groups refresh. Any
        // property other than these three ids returns false and triggers nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.showError) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.buttonEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable AgeInputViewModel ViewModel) {
        // Registers the model at local field id 0, the id that onFieldChange routes to
        // onChangeViewModel, and replaces any previous model's registration.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 makes the next pass refresh both view groups.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        AgeInputViewModel viewModel = this.viewModel;
        // With a null model both values stay false: the error state is off, the link text is
        // INVISIBLE, and the submit button is disabled with the disabled background.
        boolean viewModelButtonEnabledJavaLangBooleanFalse = false;
        boolean viewModelShowErrorJavaLangBooleanFalse = false;
        android.graphics.drawable.Drawable viewModelButtonEnabledJavaLangBooleanFalseGetDrawableJavaLangInt = null;
        int viewModelShowErrorJavaLangBooleanFalse1 = 0;

        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0xb is 0x8, 0x2 or 0x1: invalidation, new model, or a showError notification. A
            // buttonEnabled notification alone does not enter this block.
            if ((dirtyFlags & 0xbL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showError
                        viewModelShowErrorJavaLangBooleanFalse = viewModel.isShowError();
                    }
                    if((dirtyFlags & 0xbL) != 0) {
                        // Bits 0x80 and 0x40 are set only in the local copy and only record which
                        // branch was taken.
                        if(viewModelShowErrorJavaLangBooleanFalse) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                    // read viewModel.showError ? View.VISIBLE : View.INVISIBLE
                    viewModelShowErrorJavaLangBooleanFalse1 = ((viewModelShowErrorJavaLangBooleanFalse) ? (View.VISIBLE) : (View.INVISIBLE));
            }

            // Mask 0xd is 0x8, 0x4 or 0x1: invalidation, new model, or a buttonEnabled notification.
            // A showError notification alone does not enter this block.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.buttonEnabled
                        viewModelButtonEnabledJavaLangBooleanFalse = viewModel.isButtonEnabled();
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelButtonEnabledJavaLangBooleanFalse) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                    // read viewModel.buttonEnabled ? R.drawable.btn_accent_back : R.drawable.btn_disabled_back
                    viewModelButtonEnabledJavaLangBooleanFalseGetDrawableJavaLangInt = ((viewModelButtonEnabledJavaLangBooleanFalse) ? (AppCompatResources.getDrawable(this.submit.getContext(), R.drawable.btn_accent_back)) : (AppCompatResources.getDrawable(this.submit.getContext(), R.drawable.btn_disabled_back)));
            }
        }
        // Example: a showError notification alone leaves 0x2. Since 0x2 & 0xb is nonzero, the
        // error state and link visibility are applied. Since 0x2 & 0xd is 0, the submit button is
        // left as it was.
        if ((dirtyFlags & 0xbL) != 0) {

            ImageBinder.setErrorState(this.ageInput, viewModelShowErrorJavaLangBooleanFalse);
            this.linkText.setVisibility(viewModelShowErrorJavaLangBooleanFalse1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ViewBindingAdapter.setBackground(this.submit, viewModelButtonEnabledJavaLangBooleanFalseGetDrawableJavaLangInt);
            // Background and enabled state come from the same value in the same pass, so they
            // always match afterwards.
            this.submit.setEnabled(viewModelButtonEnabledJavaLangBooleanFalse);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and any other id returns false without changing state.
        if (BR.viewModel == variableId) {
            setViewModel((AgeInputViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
