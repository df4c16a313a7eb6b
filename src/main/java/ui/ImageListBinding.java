/*
 * Gives direct access to five image views, a linear layout, a relative layout and a text view, and
 * holds the shop card view model bound to them. Subclasses implement setItem. getItem returns the
 * protected item field, which is null until a subclass or a class in package ui assigns it.
 */
package ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.couponlist.ShopCardViewModel;

public abstract class ImageListBinding extends ViewDataBinding
{
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final ImageView fourthImage;
    @NonNull
    public final ImageView fifthImage;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final TextView text;
    protected ShopCardViewModel item;

    protected ImageListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage, ImageView fifthImage, LinearLayout linearLayout, RelativeLayout relativeLayout, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.linearLayout = linearLayout;
        this.relativeLayout = relativeLayout;
        this.text = text;
    }

    public abstract void setItem(ShopCardViewModel item);

    public ShopCardViewModel getItem() {
        return item;
    }
}
