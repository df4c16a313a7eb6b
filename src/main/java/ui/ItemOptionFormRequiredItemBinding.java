/*
 * Abstract data binding for view_option_form_required_item, a form row with title, description,
 * price, stock, hint, error and count texts, an edit field and a divider, bound to an
 * ItemOptionFormViewData. Subclasses implement setViewData. Callers create instances through the
 * three-argument inflate, which adds the default binding component and delegates to the
 * four-argument form.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.R;
import in.thebase.base.view.viewdata.ItemOptionFormViewData;

public abstract class ItemOptionFormRequiredItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView descriptionText;

    @NonNull
    public final AppCompatEditText editText;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView stockText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Protected holder for the view data; the class declares no getter, so only subclasses read
     * it.
     */
    protected ItemOptionFormViewData mViewData;

    @NonNull
    public final AppCompatTextView errorText;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView countText;

    /**
     * The nine views arrive in the order divider, editText, titleText, descriptionText, priceText,
     * stockText, errorText, hintText, countText, which differs from the field order, so subclasses
     * must match this sequence.
     */
    protected ItemOptionFormRequiredItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View divider, AppCompatEditText editText, AppCompatTextView titleText, AppCompatTextView descriptionText,
        AppCompatTextView priceText, AppCompatTextView stockText, AppCompatTextView errorText,
        AppCompatTextView hintText, AppCompatTextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.editText = editText;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.priceText = priceText;
        this.stockText = stockText;
        this.errorText = errorText;
        this.hintText = hintText;
        this.countText = countText;
    }

    public abstract void setViewData(ItemOptionFormViewData viewData);

    @NonNull
    public static ItemOptionFormRequiredItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOptionFormRequiredItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        // root and attachToRoot pass straight through; with attachToRoot false the caller must
        // attach the returned root itself.
        return ViewDataBinding.<ItemOptionFormRequiredItemBinding>inflateInternal(inflater, R.layout.view_option_form_required_item, root, attachToRoot, component);
    }
}
