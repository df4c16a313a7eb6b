/*
 * Binding for the view_recycler_common_text layout: three frame containers and one label, bound to
 * a CommonTextHolder.CommonTextState view model through the abstract setViewModel. The
 * three-argument inflate forwards to the four-argument form with the default binding component,
 * which inflates the layout and casts the result to this type.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.belrenix.CommonTextHolder;

public abstract class RecyclerCommonTextBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout firstFrame;

    @NonNull
    public final FrameLayout secondFrame;

    @NonNull
    public final FrameLayout thirdFrame;

    @NonNull
    public final TextView label;

    protected CommonTextHolder.CommonTextState viewModel;

    protected RecyclerCommonTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout firstFrame
        , FrameLayout secondFrame
        , FrameLayout thirdFrame
        , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.thirdFrame = thirdFrame;
        this.label = label;
    }

    public abstract void setViewModel(CommonTextHolder.CommonTextState viewModel);

    @NonNull
    public static RecyclerCommonTextBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RecyclerCommonTextBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (RecyclerCommonTextBinding)ViewDataBinding.inflateInternal(inflater, in.thebase.base.R.layout.view_recycler_common_text, root, attachToRoot, component);
    }
}
