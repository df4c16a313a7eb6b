/*
 * Binds fragment_shop_2 through data binding. It exposes the app bar, collapsing toolbar, tabs,
 * pager, frame, header container and divider as views. Included layouts appear as nested bindings:
 * AbstractFrameBinding, OrderListBinding, ToolbarShadowBinding and two AbstractBinding fields. The
 * protected constructor only stores the references it receives, and instances come from inflate,
 * which casts what the library returns for that layout. The class declares no binding variables,
 * so it exposes views only.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import in.thebase.base.R;

public abstract class ShopBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final LinearLayout headerContainer;

    @NonNull
    public final AbstractFrameBinding shopInfo;

    @NonNull
    public final View divider;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final OrderListBinding shopSummary;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ToolbarShadowBinding shopHeader;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * Shares the AbstractBinding type with shopUrlView, so one binding class serves two places in
     * this layout.
     */
    @NonNull
    public final AbstractBinding shopNameView;

    @NonNull
    public final AbstractBinding shopUrlView;

    protected ShopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , LinearLayout headerContainer
        , AbstractFrameBinding shopInfo
        , View divider
        , ViewPager pager
        , FrameLayout frame
        , OrderListBinding shopSummary
        , TabLayout tabs
        , ToolbarShadowBinding shopHeader
        , CollapsingToolbarLayout collapsingToolbar
        , AbstractBinding shopNameView
        , AbstractBinding shopUrlView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.headerContainer = headerContainer;
        this.shopInfo = shopInfo;
        this.divider = divider;
        this.pager = pager;
        this.frame = frame;
        this.shopSummary = shopSummary;
        this.tabs = tabs;
        this.shopHeader = shopHeader;
        this.collapsingToolbar = collapsingToolbar;
        this.shopNameView = shopNameView;
        this.shopUrlView = shopUrlView;
    }

    @NonNull
    public static ShopBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component so callers can use this overload instead of the
        // deprecated one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ShopBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast succeeds only if the library's binding for fragment_shop_2 is a ShopBinding
        // subclass; otherwise it throws ClassCastException.
        return (ShopBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_shop_2, root, attachToRoot, bindingComponent);
    }
}
