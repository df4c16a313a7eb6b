/*
 * Abstract data binding for view_shop_blog_article_content, holding a card with a square round
 * thumbnail, an icon, a title and a date text. It declares no bindable variables, so callers fill
 * the views directly. The three-argument inflate adds the default binding component and hands off
 * to the four-argument form.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.R;
import in.thebase.base.view.widget.SquareRoundImageView;

public abstract class ShopBlogArticleContentBinding extends ViewDataBinding {

    @NonNull
    public final SquareRoundImageView thumbnailImage;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView dateText;

    /**
     * The constructor arguments follow the field order: thumbnail, icon, card, title, date.
     */
    protected ShopBlogArticleContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SquareRoundImageView thumbnailImage, ImageView iconImage, CardView cardView, TextView titleText,
        TextView dateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnailImage = thumbnailImage;
        this.iconImage = iconImage;
        this.cardView = cardView;
        this.titleText = titleText;
        this.dateText = dateText;
    }

    @NonNull
    public static ShopBlogArticleContentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShopBlogArticleContentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        // When attachToRoot is true the row is added to root immediately; otherwise root only
        // supplies layout parameters.
        return ViewDataBinding.<ShopBlogArticleContentBinding>inflateInternal(inflater, R.layout.view_shop_blog_article_content, root, attachToRoot, component);
    }
}
