/*
 * Binds fragment_follow_list through data binding, holding a RecyclerView and a SwipeRefreshLayout
 * plus a TorsaLorViewModel presenter variable. Instances come only from inflate, which casts what
 * the library returns for that layout. setPresenter is abstract, so the concrete subclass decides
 * how the presenter reaches the views.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import action.TorsaLorViewModel;
import in.thebase.base.R;

public abstract class FollowListBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final RecyclerView followList;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Nothing in this class assigns it, so it stays null until a subclass's setPresenter
     * implementation sets it.
     */
    protected TorsaLorViewModel mPresenter;

    protected FollowListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView followList
        , SwipeRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.followList = followList;
        this.refreshLayout = refreshLayout;
    }
    public abstract void setPresenter(TorsaLorViewModel presenter);

    @NonNull
    public static FollowListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component, so the deprecated four-argument form need not be
        // called directly.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FollowListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FollowListBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_follow_list, root, attachToRoot, bindingComponent);
    }
}
