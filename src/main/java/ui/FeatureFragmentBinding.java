/*
 * Data binding class for the fragment_feature layout that exposes the layout's RecyclerView as a
 * field. The three-argument inflate passes DataBindingUtil's default component to the
 * four-argument form. That form inflates the layout through ViewDataBinding.inflateInternal and
 * casts the result to this type.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.thebase.base.R;

public abstract class FeatureFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    protected FeatureFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    @NonNull
    public static FeatureFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FeatureFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true, the inflated view is added to root.
        return (FeatureFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_feature, root, attachToRoot, component);
    }
}
