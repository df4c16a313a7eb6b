/*
 * Binds a LoginButtonModel to a login Button and to the ScrollView that holds it. setViewModel or
 * setVariable stores the model and registers it in observable slot 0, and notifications from it
 * arrive in onFieldChange. Every path only ORs a bit into dirtyFlags and then asks for a rebind.
 * executeBindings takes and clears those bits under the lock, reads isLoginEnabled to choose the
 * ScrollView's visibility, and wraps the model in a reused ButtonClickListener for the button. The
 * bits are 0x1 for the model itself, 0x2 for its loginEnabled property and 0x4 for invalidate-all.
 */
package ui;

import androidx.annotation.Nullable;
import binding.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import action.LoginButtonModel;
import binding.ResourceCodes;

public class FragmentFollowNoItemBindingLandImpl extends ButtonBinding2{

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ScrollView scrollView;
    // listeners
    private ButtonClickListener listener;

    public FragmentFollowNoItemBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 2-entry array: index 0 is the ScrollView root
        // and index 1 is the Button handed to the superclass. No includes and no id-only views are
        // declared.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentFollowNoItemBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares a single observable slot, which setViewModel uses for the model.
        super(bindingComponent, root, 1
            , (Button) bindings[1]
            );
        // Clears the binding tag that mapBindings used to find this view.
        this.loginButton.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit and schedules the first rebind, so the views get values even
        // before a model is set. With no model, the ScrollView becomes GONE and the button gets no
        // click listener.
        invalidateAll();
    }
    /**
     * -1 sets every bit until the constructor's invalidateAll replaces it with 0x4.
     */
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x4 alone falls inside both masks used in executeBindings
            // (0x7 and 0x5), so the listener and the visibility are both rewritten.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelEnabledState((LoginButtonModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnabledState(LoginButtonModel ViewModelEnabledState, int fieldId) {
        // A whole-object change sets the same bit as a new model, so both the listener and the
        // visibility are rebuilt. A loginEnabled change sets 0x2, which only the 0x7 visibility
        // mask includes. Returning true asks the superclass to schedule a rebind.
        if (fieldId == ResourceCodes._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == ResourceCodes.loginEnabled) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(LoginButtonModel ViewModel) {
        // Moves the slot 0 observer from the old model to this one, so later notifications from it
        // reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ResourceCodes.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelEnabledStateBooleanJavaLangObject = false;
        int viewModelEnabledStateAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        action.LoginButtonModel viewModel = this.viewModel;
        ButtonClickListener listenerOnLoginClickAndroidViewViewJavaLangObject = null;


        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isLoginEnabled()
                    viewModelEnabledStateBooleanJavaLangObject = viewModel.isLoginEnabled();
                }
            // Records which branch of the enabled test was taken, in the local copy only: 0x10 for
            // true and 0x8 for false.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelEnabledStateBooleanJavaLangObject) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModelEnabledStateBooleanJavaLangObject ? View.VISIBLE : View.GONE
                viewModelEnabledStateAndroidViewViewGONEAndroidViewViewVISIBLE = ((viewModelEnabledStateBooleanJavaLangObject) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // Only a new model or invalidate-all rebuilds the click listener. For example, a
            // loginEnabled change leaves dirtyFlags at 0x2; 0x2 & 0x5 is 0, so the button keeps
            // its listener while the ScrollView visibility is recomputed.
            if ((dirtyFlags & 0x5L) != 0) {

                // read viewModel::onLoginClick
                // viewModel != null ? viewModel::onLoginClick : null
                listenerOnLoginClickAndroidViewViewJavaLangObject = ((viewModel != null) ? (((listener == null) ? (listener = new ButtonClickListener()) : listener).setValue(viewModel)) : ((ButtonClickListener) null));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            this.loginButton.setOnClickListener(listenerOnLoginClickAndroidViewViewJavaLangObject);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.scrollView.setVisibility(viewModelEnabledStateAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class ButtonClickListener implements android.view.View.OnClickListener{
        private action.LoginButtonModel item;
        /**
         * Retargets the single cached listener at the given model. A null model returns null, so
         * the button ends up with no click listener at all.
         */
        public ButtonClickListener setValue(action.LoginButtonModel item) {
            this.item = item;
            return this.item == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to the model held since the last
            // setValue.
            this.item.onLoginClick(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and leaves state unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((LoginButtonModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
