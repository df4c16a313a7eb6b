/*
 * Binds the btn_sns_icon layout to an icon, a label and their ConstraintLayout container, along
 * with a Profile view model. Every static inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout id and casts the result to this type. Subclasses supply setViewModel, while
 * getViewModel reads back the stored mViewModel field.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.R;
import app.order.view.Profile;

public abstract class BtnSnsIconBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView label;
    // variables
    protected Profile mViewModel;

    // methods
    protected BtnSnsIconBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , ConstraintLayout container
        , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.label = label;
    }
    /**
     * getViewModel returns only what an implementation of this method stores in mViewModel.
     */
    public abstract void setViewModel(Profile viewModel);

    public Profile getViewModel() {
        return mViewModel;
    }


    @NonNull
    public static BtnSnsIconBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root; with false, root, if given,
        // only supplies layout parameters.
        return (BtnSnsIconBinding) inflateInternal(inflater, R.layout.btn_sns_icon, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BtnSnsIconBinding inflate(@NonNull LayoutInflater inflater) {
        // Fills in the default component from DataBindingUtil and delegates to the deprecated
        // overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BtnSnsIconBinding inflate(@NonNull LayoutInflater inflater
        , Object _bindingComponent ) {
        // A null parent with attachToRoot false leaves the inflated view detached, so the caller
        // must add it to a hierarchy.
        return (BtnSnsIconBinding) inflateInternal(inflater, R.layout.btn_sns_icon, null, false, _bindingComponent);
    }
}
