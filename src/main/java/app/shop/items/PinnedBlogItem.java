/*
 * Wraps a shop's pinned BlogArticle as one row of view type recycler_shop_pinned_blog; that id
 * keeps it apart from the article rows of BlogArticleItem.
 */
package app.shop.items;

import androidx.annotation.NonNull;

import in.thebase.base.R;
import in.thebase.base.models.shop.BlogArticle;

import app.decoration.BaseDataItem;

/**
 * A shop's pinned blog article, shown as a title card.
 */
public class PinnedBlogItem extends BaseDataItem {
    public static final int VIEW_TYPE = R.id.recycler_shop_pinned_blog;

    private final BlogArticle article;

    public PinnedBlogItem(@NonNull BlogArticle article) {
        super(VIEW_TYPE);
        this.article = article;
    }

    @NonNull
    public BlogArticle getArticle() {
        return article;
    }
}
