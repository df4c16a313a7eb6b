/*
 * Wraps an ItemCardView built in code rather than from a layout, and forwards each GridItemRow's
 * display data and its click and favourite tracking data to it. card.recycle runs before every
 * bind so the card resets between rows.
 */
package app.belrenix;

import android.view.View;

import in.thebase.base.view.widget.ItemCardView;

import app.core.FragmentContext;
import app.decoration.BaseViewHolder;
import app.navigation3.AppNavigator;
import app.shop.items.GridItemRow;

public class ItemCardHolder extends BaseViewHolder<GridItemRow> {
    private ItemCardView card;

    private ItemCardHolder(FragmentContext f, View v) {
        super(f, v);
        this.card = (ItemCardView) v;
    }

    public static ItemCardHolder create(FragmentContext f, AppNavigator nav) {
        // The card itself is the holder's root view, which is why the constructor can cast v back
        // to ItemCardView.
        ItemCardView card = new ItemCardView(f, nav);
        return new ItemCardHolder(f, card);
    }

    protected void unbind() {
        card.recycle();
    }

    public void bind(GridItemRow item) {
        unbind();
        card.setData(item.getData());
        card.setFbClickData(item.getFbClickData());
        card.setFbFavData(item.getFbFavData());
    }

    public void setFavListener(ItemCardView.ItemSelectListener favListener) {
        card.setFavListener(favListener);
    }
}
