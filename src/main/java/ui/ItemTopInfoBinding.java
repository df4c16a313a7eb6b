/*
 * Binds the layout view_item_info_item_top, exposing one included child binding and a nullable
 * ItemInfoTopViewModel. Instances come from inflate, which inflates that layout through
 * inflateInternal and casts the result. The view model is read through getViewModel and set
 * through the abstract setViewModel.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.R;
import app.item.ItemInfoTopViewModel;

public abstract class ItemTopInfoBinding extends ViewDataBinding {
	@NonNull
	public final ItemDetailBinding includedBinding;
	/**
	 * Null until a subclass assigns it; getViewModel returns it unchanged.
	 */
	@Nullable
	protected ItemInfoTopViewModel viewModel;
	protected ItemTopInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
, ItemDetailBinding includedBinding
) {
		super(_bindingComponent, _root, _localFieldCount);
		this.includedBinding = includedBinding;
	}
	public abstract void setViewModel(@Nullable ItemInfoTopViewModel ViewModel);

	public ItemInfoTopViewModel getViewModel() {
	    return viewModel;
	}
	@NonNull
	public static ItemTopInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static ItemTopInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// The four-argument overload does the work; the shorter one supplies DataBindingUtil's
		// default component.
		return (ItemTopInfoBinding)inflateInternal(inflater, R.layout.view_item_info_item_top, root, attachToRoot, component);
	}
}
