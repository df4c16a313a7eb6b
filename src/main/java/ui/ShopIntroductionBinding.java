/*
 * Holds typed references to the views of the view_shop_introduction layout for Android data
 * binding, and inflates that layout into an instance of this type. The shorter inflateView passes
 * the default binding component to the longer one, which asks ViewDataBinding.inflateInternal to
 * inflate the layout and casts the result. The constructor, called by a concrete subclass, stores
 * each view once, so the final fields never change afterwards.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import in.thebase.base.R;

public abstract class ShopIntroductionBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final SimpleFrameBinding shadowView;
    @NonNull
    public final LinearLayout sectionFirst;
    @NonNull
    public final LinearLayout sectionSecond;
    @NonNull
    public final LinearLayout sectionThird;
    @NonNull
    public final LinearLayout sectionFourth;
    @NonNull
    public final ScrollView scrollContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView bodyText;

    /**
     * Forwards the binding component, root view and local field count to ViewDataBinding; each
     * remaining argument becomes the matching final field.
     */
    protected ShopIntroductionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleFrameBinding shadowView
        , LinearLayout sectionFirst
        , LinearLayout sectionSecond
        , LinearLayout sectionThird
        , LinearLayout sectionFourth
        , ScrollView scrollContainer
        , TextView titleText
        , TextView bodyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shadowView = shadowView;
        this.sectionFirst = sectionFirst;
        this.sectionSecond = sectionSecond;
        this.sectionThird = sectionThird;
        this.sectionFourth = sectionFourth;
        this.scrollContainer = scrollContainer;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }

    @NonNull
    public static ShopIntroductionBinding inflateView(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ShopIntroductionBinding inflateView(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // When attachToRoot is true the inflated view is added to root; the cast succeeds only if
        // the binding created for this layout extends this class.
        return (ShopIntroductionBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_shop_introduction, root, attachToRoot, _bindingComponent);
    }
}
