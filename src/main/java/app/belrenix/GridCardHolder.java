/*
 * Shows a shop item in a grid card and widens the card's left and right margins once, at
 * construction, so grid cards get a larger gutter than the default card margin. bind only pushes
 * the item into the nested content binding.
 */
package app.belrenix;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import in.thebase.base.R;

import app.core.FragmentContext;
import app.decoration.BaseViewHolder;
import app.shop.items.ShopItem;

import ui.Shop2ItemBinding;

public class GridCardHolder extends BaseViewHolder<ShopItem> {
    private Shop2ItemBinding binding;

    private GridCardHolder(FragmentContext f, Shop2ItemBinding b) {
        super(f, b.getRoot());
        this.binding = b;

        // The cast assumes that inflating with a parent produced margin layout params. The gutter
        // is added once here and not in bind, so recycling does not keep adding to the margins.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) b.getRoot().getLayoutParams();
        lp.setMargins(lp.leftMargin + getGridGutter(), lp.topMargin, lp.rightMargin + getGridGutter(), lp.bottomMargin);
        b.getRoot().setLayoutParams(lp);
    }

    /**
     * The difference between the grid margin and the normal card margin, added on top of the
     * existing margins. For example, 12 px and 8 px add 4 px on each side. The value is negative
     * if the grid dimension is the smaller one.
     */
    private int getGridGutter() {
        return context.getResources().getDimensionPixelSize(R.dimen.card_grid_margin)
                - context.getResources().getDimensionPixelSize(R.dimen.card_margin);
    }

    public static GridCardHolder create(FragmentContext f, ViewGroup root) {
        Shop2ItemBinding b = Shop2ItemBinding.inflate(LayoutInflater.from(f.getContext()), root, false);

        return new GridCardHolder(f, b);
    }

    protected void unbind() {
    }

    public void bind(ShopItem item) {
        unbind();
        binding.content.setItem(item.getItem());
        binding.content.executePendingBindings();
    }
}
