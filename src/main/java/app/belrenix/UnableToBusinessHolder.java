/*
 * Shows a message saying the shop cannot do business, built from a string resource with the item's
 * detail inserted. unbind is empty because bind overwrites the only view it sets.
 */
package app.belrenix;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import in.thebase.base.R;

import app.core.FragmentContext;
import app.decoration.BaseViewHolder;
import app.shop.items.UnableToBusinessItem;

import ui.ShopUnableToBusinessBinding;

public class UnableToBusinessHolder extends BaseViewHolder<UnableToBusinessItem> {
    private ShopUnableToBusinessBinding binding;

    private UnableToBusinessHolder(FragmentContext f, ShopUnableToBusinessBinding b) {
        super(f, b.getRoot());
        this.binding = b;
    }

    public static UnableToBusinessHolder create(FragmentContext f, ViewGroup data) {
        ShopUnableToBusinessBinding b = ShopUnableToBusinessBinding.inflate(LayoutInflater.from(f.getContext()), data, false);

        return new UnableToBusinessHolder(f, b);
    }

    protected void unbind() {
    }

    public void bind(UnableToBusinessItem item) {
        unbind();
        // The detail fills the resource's format argument, and the whole message is rebuilt on
        // every bind.
        String msg = getContext().getString(R.string.shop_items_unable_to_business, item.getDetail());
        binding.messageView.setText(msg);
    }
}
