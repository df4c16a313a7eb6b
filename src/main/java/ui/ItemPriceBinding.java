/*
 * Holds the views of the layout view_item_info_item_top_price_and_fav as final fields, plus a
 * nullable ItemInfoTopViewModel that subclasses can fill in. Callers get an instance through
 * inflate, which inflates that layout resource via inflateInternal and casts the result. The view
 * references are fixed at construction, while the view model is handled through setViewModel and
 * getViewModel. The three-argument inflate delegates to the four-argument one with
 * DataBindingUtil's default component.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.R;
import app.item.ItemInfoTopViewModel;

public abstract class ItemPriceBinding extends ViewDataBinding {
	@NonNull
	public final AppCompatTextView nameLabel;
	@NonNull
	public final ImageTextBinding favButtonBinding;
	@NonNull
	public final View divider;
	@NonNull
	public final AppCompatTextView tagLabel;
	@NonNull
	public final AppCompatTextView soldLabel;
	@NonNull
	public final AppCompatTextView shippingLabel;
	@NonNull
	public final AppCompatTextView feeLabel;
	@NonNull
	public final ImageView thumbnailView;
	@NonNull
	public final AppCompatTextView priceLabel;
	@NonNull
	public final Barrier priceBarrier;
	@NonNull
	public final AppCompatTextView discountLabel;
	@NonNull
	public final AppCompatTextView originalPriceLabel;
	/**
	 * Starts null; getViewModel returns it as is, and subclasses may assign it because it is
	 * protected.
	 */
	@Nullable
	protected ItemInfoTopViewModel viewModel;
	protected ItemPriceBinding(Object _bindingComponent, View _root, int _localFieldCount
, AppCompatTextView nameLabel
, ImageTextBinding favButtonBinding
, View divider
, AppCompatTextView tagLabel
, AppCompatTextView soldLabel
, AppCompatTextView shippingLabel
, AppCompatTextView feeLabel
, ImageView thumbnailView
, AppCompatTextView priceLabel
, Barrier priceBarrier
, AppCompatTextView discountLabel
, AppCompatTextView originalPriceLabel
) {
		// The superclass constructor runs before any view field below is assigned, so it cannot
		// see those fields.
		super(_bindingComponent, _root, _localFieldCount);
		this.nameLabel = nameLabel;
		this.favButtonBinding = favButtonBinding;
		this.divider = divider;
		this.tagLabel = tagLabel;
		this.soldLabel = soldLabel;
		this.shippingLabel = shippingLabel;
		this.feeLabel = feeLabel;
		this.thumbnailView = thumbnailView;
		this.priceLabel = priceLabel;
		this.priceBarrier = priceBarrier;
		this.discountLabel = discountLabel;
		this.originalPriceLabel = originalPriceLabel;
	}
	/**
	 * Left to subclasses; per its annotation, null is an accepted argument.
	 */
	public abstract void setViewModel(@Nullable ItemInfoTopViewModel ViewModel);

	public ItemInfoTopViewModel getViewModel() {
	    return viewModel;
	}
	@NonNull
	public static ItemPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Supplies the default binding component so callers need not pass one.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static ItemPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// inflateInternal returns a plain ViewDataBinding, so the cast narrows it to this type for
		// this layout resource.
		return (ItemPriceBinding)inflateInternal(inflater, R.layout.view_item_info_item_top_price_and_fav, root, attachToRoot, component);
	}
}
