/*
 * Binds the view_history_detail_items_item layout. It exposes an avatar image, a nested
 * RecyclerView, text views for title, date, price, quantity and status, two FrameLayouts, a
 * divider, and four fields typed as other binding classes. The constructor hands the binding
 * component, root and local field count to ViewDataBinding, then stores each view it was given.
 * The two inflate overloads differ only in the binding component: the shorter one supplies
 * DataBindingUtil's default and delegates to the longer one, which inflates through
 * inflateInternal and casts the result.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import in.thebase.base.R;

public abstract class HistoryDetailItemsItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View divider;
    @NonNull
    public final FrameLayout sectionContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final FrameLayout deliveryStatus;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView txtItemPrice;
    @NonNull
    public final TextView quantityText;
    /**
     * This field and the next three are typed as binding classes rather than View subclasses, so
     * their views are reached through each binding.
     */
    @NonNull
    public final CanceledLabelBinding includedHeader;
    @NonNull
    public final DispatchedLabelBinding includedBody;
    @NonNull
    public final ViewOrderedLabelBinding includedFooter;
    @NonNull
    public final ShippingLabelBinding includedStatus;
    @NonNull
    public final TextView statusText;

    // methods
    protected HistoryDetailItemsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout deliveryStatus
        , CanceledLabelBinding includedHeader
        , DispatchedLabelBinding includedBody
        , ViewOrderedLabelBinding includedFooter
        , ShippingLabelBinding includedStatus
        , ShapeableImageView avatarImage
        , RecyclerView recyclerView
        , View divider
        , FrameLayout sectionContainer
        , TextView titleText
        , TextView dateText
        , TextView txtItemPrice
        , TextView quantityText
        , TextView statusText
    ) {
        // The constructor parameters come in a different order from the field declarations, so
        // callers must pass views in parameter order, not field order.
        super(_bindingComponent, _root, _localFieldCount);
        this.deliveryStatus = deliveryStatus;
        this.includedHeader = includedHeader;
        this.includedBody = includedBody;
        this.includedFooter = includedFooter;
        this.includedStatus = includedStatus;
        this.avatarImage = avatarImage;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.sectionContainer = sectionContainer;
        this.titleText = titleText;
        this.dateText = dateText;
        this.txtItemPrice = txtItemPrice;
        this.quantityText = quantityText;
        this.statusText = statusText;
    }



    @NonNull
    public static HistoryDetailItemsItemBinding inflate(@NonNull LayoutInflater inflater
        , ViewGroup root, boolean attachToRoot) {
        // Only the binding component is defaulted here; every other argument passes through
        // unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HistoryDetailItemsItemBinding inflate(@NonNull LayoutInflater inflater
        , ViewGroup root, boolean attachToRoot, Object _bindingComponent ) {
        // inflateInternal returns a ViewDataBinding, so this cast narrows it to this class.
        return (HistoryDetailItemsItemBinding) inflateInternal(inflater, R.layout.view_history_detail_items_item, root, attachToRoot, _bindingComponent);
    }
}
