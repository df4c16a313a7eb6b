/*
 * Abstract data-binding base for a layout with an image, a pull-to-refresh list and an included
 * toolbar binding. It holds the views as final fields and keeps two bindable variables whose
 * setters a subclass must implement.
 */
package ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.inquiry.ui.InquiryChoiceViewModel;
import app.chat.message.UserRoomListViewModel;

public abstract class ItemListBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    protected InquiryChoiceViewModel mItemModel;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View rootView;
    protected UserRoomListViewModel mViewState;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final ToolbarShadowBinding toolbarBinding;

    /**
     * The count and component go straight to ViewDataBinding; the views are stored once and cannot
     * be replaced afterwards.
     */
    protected ItemListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageView, SwipeRefreshLayout swipeRefresh,
        View rootView, RecyclerView recyclerView, ToolbarShadowBinding toolbarBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.swipeRefresh = swipeRefresh;
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbarBinding = toolbarBinding;
    }

    public abstract void setItemModel(InquiryChoiceViewModel itemModel);

    /**
     * Nothing here assigns mItemModel, so this returns null unless a subclass stores it.
     */
    public InquiryChoiceViewModel getItemModel() {
        return mItemModel;
    }

    public abstract void setViewState(UserRoomListViewModel viewState);

    /**
     * Like getItemModel, this stays null until a subclass sets mViewState.
     */
    public UserRoomListViewModel getViewState() {
        return mViewState;
    }
}
