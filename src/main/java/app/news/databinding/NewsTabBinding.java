/*
 * Abstract binding for the fragment_news_tab layout. The generated subclass passes in the app bar,
 * ViewPager2 and TabLayout, and two variables, an InquiryChoiceViewModel and a NewsViewModel, are
 * kept in protected fields. The static inflate methods inflate that layout through ViewDataBinding
 * and cast the result to this type. The three-argument form supplies DataBindingUtil's default
 * component.
 */
package app.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import app.inquiry.ui.InquiryChoiceViewModel;

import in.thebase.base.news.NewsViewModel;
import in.thebase.base.news.R;

public abstract class NewsTabBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final TabLayout tabLayout;
    protected InquiryChoiceViewModel model;
    /**
     * Written by the subclass's setTabViewModel; this class offers no getter for it.
     */
    protected NewsViewModel tabViewModel;

    protected NewsTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             AppBarLayout appBar,
                             ViewPager2 pager, TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.pager = pager;
        this.tabLayout = tabLayout;
    }

    /**
     * This overload is marked deprecated; the one below fills in the default component itself.
     */
    @Deprecated
    @NonNull
    public static NewsTabBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // The cast assumes the data-binding mapper produces a binding of this type for
        // fragment_news_tab.
        return (NewsTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_news_tab, parent, attachToParent, component);
    }

    @NonNull
    public static NewsTabBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setModel(InquiryChoiceViewModel model);

    public InquiryChoiceViewModel getModel() {
        return model;
    }

    public abstract void setTabViewModel(NewsViewModel tabViewModel);
}
