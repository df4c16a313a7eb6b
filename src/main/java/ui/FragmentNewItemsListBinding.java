/*
 * Declares the abstract data-binding base for the new-items fragment layout. It keeps the mapped
 * views and the current view model that subclasses read when binding. The static inflate methods
 * pass the layout id to ViewDataBinding.inflateInternal, which builds the concrete binding.
 * Subclasses implement setViewModel and store the model in mViewModel, which getViewModel returns.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.thebase.base.R;
import app.newarrival.NewArrivalItemsViewModel;

/**
 * Binding for fragment_new_items_list. It exposes a frame layout, a RecyclerView, and the included
 * button layout as its own ButtonItemBinding2. setViewModel supplies the view model.
 */
public abstract class FragmentNewItemsListBinding extends ViewDataBinding
{
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final RecyclerView items;
    @NonNull
    public final ButtonItemBinding2 buttonItem;
    /**
     * Only a subclass's setViewModel writes this, so getViewModel returns null until one is set.
     */
    protected NewArrivalItemsViewModel mViewModel;

    protected FragmentNewItemsListBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout, RecyclerView items, ButtonItemBinding2 buttonItem) {
        // _localFieldCount is how many observable slots a subclass may register for change
        // callbacks.
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.items = items;
        this.buttonItem = buttonItem;
    }

    public abstract void setViewModel(NewArrivalItemsViewModel items);

    public NewArrivalItemsViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentNewItemsListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes an explicit binding component. The three-argument overload passes the default one.
     */
    @Deprecated
    @NonNull
    public static FragmentNewItemsListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the binding built for fragment_new_items_list extends this class.
        return (FragmentNewItemsListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_items_list, root, attachToRoot, component);
    }
}
