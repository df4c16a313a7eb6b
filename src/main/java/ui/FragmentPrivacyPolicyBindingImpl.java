/*
 * Binds the privacy-policy layout, a root FrameLayout holding one TextView, to a
 * PrivacyPolicyViewModel whose ObservableField<String> content supplies the text. setViewModel and
 * the observable callbacks set dirty bits under the lock (0x1 view model, 0x2 content field, 0x4
 * full invalidate) and request a rebind. executeBindings then reads the current content, observes
 * that field and writes its value to the TextView.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import binding.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import in.thebase.base.contents.shop.privacy_policy.PrivacyPolicyViewModel;

public class FragmentPrivacyPolicyBindingImpl extends PrivacyPolicyBinding  {

    /**
     * No includes and no views looked up by id; both bound views come from layout tags.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;
    // views
    @NonNull
    private final FrameLayout frame;

    /**
     * -1 until the constructor's invalidateAll sets it to 0x4.
     */
    private long dirtyFlags = -1;
    public FragmentPrivacyPolicyBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 the root frame and 1 the TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
    }
    private FragmentPrivacyPolicyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 the view model and 1 its content field.
        super(bindingComponent, root, 2
            , (TextView) bindings[1]
            );
        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PrivacyPolicyViewModel) variable, fieldId);
            case 1 :
                // Slot 1 is the content field registered during executeBindings.
                return onChangePolicy((ObservableField<String>) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(PrivacyPolicyViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePolicy(final ObservableField<String> Policy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(PrivacyPolicyViewModel ViewModel) {
        // Slot 0 watches the model itself for whole-object notifications.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing inside the lock keeps notifications that arrive mid-bind for the next pass.
            this.dirtyFlags = 0;
        }
        PrivacyPolicyViewModel ViewModel = this.viewModel;
        java.lang.String ViewModelGetContentGet = null;
        ObservableField<String> ViewModelGetContent = null;


        // 0x7 covers every bit, so any pending change reloads and rebinds the text.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {
                    if (ViewModel != null) {
                        // read ViewModel::content
                        ViewModelGetContent = ViewModel.getContent();
                    }
                    // Registering again on each pass moves the observer to the field returned by
                    // the current model.
                    updateRegistration(1, ViewModelGetContent);


                // A null model or a null field leaves the text value null.
                if (ViewModelGetContent != null) {
                    // read ViewModel.content.get()
                    ViewModelGetContentGet = ViewModelGetContent.get();
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives the value read above, which is null when no content was found.
            TextViewBindingAdapter.setText(this.textView, ViewModelGetContentGet);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PrivacyPolicyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
