/*
 * Wraps the inflated fragment_help_inquiry layout in a typed binding that exposes its
 * RecyclerView. The three-argument inflate supplies the default binding component and delegates to
 * the four-argument overload, which inflates through ViewDataBinding.inflateInternal and casts the
 * result.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.thebase.base.R;

public abstract class HelpInquiryBinding extends ViewDataBinding {

/**
 * Assigned once in the constructor and final, so the same view stays bound for the binding's
 * lifetime.
 */
@NonNull
public final RecyclerView recyclerView;
protected HelpInquiryBinding(Object _bindingComponent, View _root, int _localFieldCount
    , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
                this.recyclerView = recyclerView;
        }
@NonNull
public static HelpInquiryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent() so callers need not pass a component themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}
@NonNull
@Deprecated
public static HelpInquiryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast relies on inflateInternal returning this binding type for this layout id.
    return (HelpInquiryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_help_inquiry, root, attachToRoot, bindingComponent);
}
}
