/*
 * Binds a LoginButtonModel to a scroll view and its loginButton. The whole scroll view is VISIBLE
 * only while isLoginEnabled() is true, and a click on the button calls the model's onLoginClick.
 * setViewModel or setVariable registers the model as local field 0 and marks bit 0x1, and the
 * model's own notifications come through onChangeViewModel. executeBindings clears the shared
 * dirtyFlags under the lock and recomputes visibility on any bit. It rebinds the listener only
 * when the model was replaced or everything was invalidated, and a single ButtonClickHandler is
 * created on first use and then rebound to each new model.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import action.LoginButtonModel;
import binding.BR;

/**
 * Binds a LoginButtonModel to the loginButton's click listener and to the visibility of the whole
 * scroll view. Dirty bits: 0x1 means the model was replaced, 0x2 loginEnabled, 0x4 everything was
 * invalidated.
 */
public class FragmentFollowNoItemBindingImpl extends ButtonBinding2  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;
    // views
    @NonNull
    private final ScrollView scrollView;
    // variables
    private ButtonClickHandler clickHandlerAndroidViewViewActionLoginButtonModelActionLoginButtonModel;

    private long dirtyFlags = -1;
    public FragmentFollowNoItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: the scroll view at 0 and the loginButton at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
    }
    private FragmentFollowNoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observable local field, the view model. The loginButton from slot 1 goes to
        // the base class.
        super(bindingComponent, root, 1
            , (Button) bindings[1]
            );
        this.loginButton.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone satisfies both the 0x7 and 0x5 masks, so the first pass sets both the
                // visibility and the listener.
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
                return onChangeViewModel((LoginButtonModel) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(LoginButtonModel ViewModel, int fieldId) {
        // _all marks 0x1, which also rebinds the click listener. BR.loginEnabled marks 0x2, which
        // only recomputes visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.loginEnabled) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(LoginButtonModel ViewModel) {
        // Swaps the observed model, so loginEnabled notifications from the previous model no
        // longer arrive.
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
            // Clearing the flags under the lock lets a change made during the update schedule
            // another pass.
            this.dirtyFlags = 0;
        }
        boolean viewModelIsLoginEnabled = false;
        LoginButtonModel ViewModel = this.viewModel;
        ButtonClickHandler viewModelOnLoginClick = null;
        int viewModelIsLoginEnabledVisibility = 0;


        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {
                    if (ViewModel != null) {
                        // read ViewModel.isLoginEnabled()
                        viewModelIsLoginEnabled = ViewModel.isLoginEnabled();
                    }
                    // Example: isLoginEnabled() returning true sets 0x10 and gives View.VISIBLE;
                    // false or a null model sets 0x8 and gives View.GONE.
                    if((dirtyFlags & 0x7L) != 0) {
                        if(viewModelIsLoginEnabled) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }


                // read ViewModel.isLoginEnabled() ? View.VISIBLE : View.GONE
                viewModelIsLoginEnabledVisibility = ((viewModelIsLoginEnabled) ? (View.VISIBLE) : (View.GONE));
            }

            // 0x5 is a model replacement or a full rebind. A loginEnabled change alone keeps the
            // current listener, because the listener is tied to the model, not to that property.
            if ((dirtyFlags & 0x5L) != 0) {

                    // The handler object is made once and reused, and bind only swaps the model it
                    // forwards to. With a null model this block is skipped and the listener stays
                    // null.
                    if (ViewModel != null) {
                        // read ViewModel::onLoginClick(ViewModel)
                        viewModelOnLoginClick = ((clickHandlerAndroidViewViewActionLoginButtonModelActionLoginButtonModel == null) ? (clickHandlerAndroidViewViewActionLoginButtonModelActionLoginButtonModel = new ButtonClickHandler()) : clickHandlerAndroidViewViewActionLoginButtonModelActionLoginButtonModel)
                        .bind(ViewModel);
                    }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.loginButton.setOnClickListener(viewModelOnLoginClick);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.scrollView.setVisibility(viewModelIsLoginEnabledVisibility);
        }
    }
    // Listener Stub Implementations
    public static class ButtonClickHandler implements android.view.View.OnClickListener{
        /**
         * Holds the model that the next click is forwarded to; each bind replaces it.
         */
        private LoginButtonModel value;
        public ButtonClickHandler bind(LoginButtonModel value) {
            this.value = value;
            // A null model yields no listener on the loginButton.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on bind having been given a non-null model, which holds because a listener is
            // only installed when bind returns this.
            this.value.onLoginClick(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((LoginButtonModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
