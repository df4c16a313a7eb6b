/*
 * Shows the title of a pinned blog article in a card and opens the article URL through the
 * navigator when the card is tapped. bind clears the old title and listener, keeps the item for
 * the listener to read, then sets the new title and reattaches the listener.
 */
package app.belrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.thebase.base.models.shop.BlogArticle;

import app.core.FragmentContext;
import app.decoration.BaseViewHolder;
import app.navigation3.AppNavigator;
import app.shop.items.PinnedBlogItem;

import ui.ViewShopPinnedBlogBinding;

public class BlogTitleHolder extends BaseViewHolder<PinnedBlogItem> {
    private PinnedBlogItem item;
    private final ViewShopPinnedBlogBinding binding;
    /**
     * Shared across binds and reads item when tapped. It is attached only at the end of bind,
     * after item has been stored.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            navigator.openWebPage(context, item.getArticle().getTitle(), item.getArticle().getUrl());

        }
    };
    private AppNavigator navigator;

    private BlogTitleHolder(FragmentContext f, ViewShopPinnedBlogBinding b, AppNavigator navigator) {
        super(f, b.getRoot());
        this.binding = b;
        this.navigator = navigator;
    }

    public static BlogTitleHolder create(FragmentContext f, ViewGroup parent, AppNavigator navigator) {
        ViewShopPinnedBlogBinding binding = ViewShopPinnedBlogBinding.inflate(LayoutInflater.from(f.getContext()), parent, false);
        return new BlogTitleHolder(f, binding, navigator);
    }

    protected void unbind() {
        binding.cardView.setOnClickListener(null);
        binding.nameText.setText(null);
    }

    public void bind(PinnedBlogItem item) {
        unbind();
        this.item = item;
        BlogArticle article = item.getArticle();

        binding.nameText.setText(article.getTitle());
        binding.cardView.setOnClickListener(clickListener);
    }
}
