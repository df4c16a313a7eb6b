/*
 * Exposes a layout with four square rounded image views, a round avatar image and two text views
 * for a count and a name, and holds a nullable shipping news item as its binding variable. The
 * item goes in through an abstract setter that a concrete subclass implements and is read back
 * with getItem, which returns null until it is assigned.
 */
package ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.view.widget.RoundImageView;
import in.thebase.base.view.widget.SquareRoundImageView;
import app.news.ShippingNewsItem;

public abstract class ItemDetailImagesBinding extends ViewDataBinding {

    // views
    @NonNull
    public final SquareRoundImageView image1;
    @NonNull
    public final SquareRoundImageView image2;
    @NonNull
    public final SquareRoundImageView image3;
    @NonNull
    public final SquareRoundImageView image4;
    @NonNull
    public final RoundImageView avatar;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView nameText;
    // variables
    @Nullable
    protected ShippingNewsItem item;

    /**
     * The seven view arguments arrive in a fixed order: the four images first, then the avatar,
     * the count text and the name text. Each is stored in the field with the matching name.
     */
    protected ItemDetailImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SquareRoundImageView image1, SquareRoundImageView image2, SquareRoundImageView image3,
        SquareRoundImageView image4, RoundImageView avatar, TextView countText,
        TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.avatar = avatar;
        this.countText = countText;
        this.nameText = nameText;
    }
    public abstract void setItem(@Nullable ShippingNewsItem item);

    public ShippingNewsItem getItem() {
        return item;
    }
}
