/*
 * Holds the views of a push-settings screen: a header, a frame container, a recycler list, a
 * scroll view and a nested single-button binding. It has no bindable variable. The inflateView
 * pair creates it from the fragment_push_settings layout, and the three-argument form supplies the
 * default binding component.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.thebase.base.R;

public abstract class PushSettingsBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final View headerView;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ScrollView scrollView;
    /**
     * Binding of an included layout, so the switch's own views are reached through this object
     * rather than directly.
     */
    @NonNull
    public final SingleButtonBinding switchBinding;

    /**
     * Receives each view already resolved from the layout and keeps it in a final field after the
     * base class has been initialized.
     */
    protected PushSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View headerView
        , FrameLayout container
        , RecyclerView recyclerView
        , ScrollView scrollView
        , SingleButtonBinding switchBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.container = container;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.switchBinding = switchBinding;
    }

    @NonNull
    public static PushSettingsBinding inflateView(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which is null unless the app has registered
        // one.
        return inflateView(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PushSettingsBinding inflateView(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // Inflates fragment_push_settings and casts the result, so that layout's binding must be a
        // PushSettingsBinding subclass. If attachToRoot is true, the screen is added to root.
        return (PushSettingsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_push_settings, root, attachToRoot, _bindingComponent);
    }
}
