/*
 * Turns the fragment_recommended_item_list layout into a binding that exposes its RecyclerView.
 * The three-argument inflate fills in the default data binding component and forwards to the
 * four-argument form. That form hands the layout id to ViewDataBinding.inflateInternal, and the
 * generic result is cast to this class on return.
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

public abstract class RecommendedListBinding extends ViewDataBinding {
    // fields
    @NonNull
    public final RecyclerView recommendedList;

    @NonNull
    public static RecommendedListBinding inflate(@NonNull LayoutInflater inflater,
                                                 ViewGroup container,
                                                 boolean attachToParent) {
        // Takes whatever component DataBindingUtil currently holds as its default, so callers need
        // not pass one themselves.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecommendedListBinding inflate(@NonNull LayoutInflater inflater,
                                                 ViewGroup container,
                                                 boolean attachToParent,
                                                 Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recommended_item_list, container,
                attachToParent, component);
    }

    protected RecommendedListBinding(Object component, View root, int iFields,
                                     RecyclerView recommendedList) {
        // Because recommendedList is marked @NonNull, subclasses must pass a view already found in
        // the inflated root.
        super(component, root, iFields);
        this.recommendedList = recommendedList;
    }
}
