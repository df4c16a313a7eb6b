/*
 * Binding holder for the fragment_privacy_policy layout, with its TextView and a
 * PrivacyPolicyViewModel variable. A concrete subclass implements setViewModel. The three-argument
 * inflate fills in the default binding component and forwards to the four-argument form, which
 * inflates the layout and casts the result.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.R;
import in.thebase.base.contents.shop.privacy_policy.PrivacyPolicyViewModel;

public abstract class PrivacyPolicyBinding extends ViewDataBinding {

    // views

    @NonNull
    public final TextView textView;

    // variables

    protected PrivacyPolicyViewModel viewModel;

    // constructor

    protected PrivacyPolicyBinding(Object bindingComponent, View root, int localFieldCount,
                                     TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

    // abstract methods

    public abstract void setViewModel(@Nullable PrivacyPolicyViewModel viewModel);

    /**
     * Returns the protected field directly; it stays null until a subclass assigns it, so callers
     * must handle null.
     */
    public PrivacyPolicyViewModel getViewModel() {
        return viewModel;
    }

    // static methods

    @NonNull
    public static PrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
                                                 ViewGroup root, boolean attachToRoot) {
        // Uses the component from DataBindingUtil, so most callers never pass one explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal resolves the binding from the layout id. The cast assumes that binding
        // extends PrivacyPolicyBinding; otherwise it throws ClassCastException.
        return (PrivacyPolicyBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.fragment_privacy_policy, root, attachToRoot, bindingComponent);
    }

}
