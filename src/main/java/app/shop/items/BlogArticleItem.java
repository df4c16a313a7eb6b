/*
 * Wraps one BlogArticle as a list row whose view type is the recycler_shop_blog_article id, which
 * tells the adapter which layout the row takes.
 */
package app.shop.items;

import androidx.annotation.NonNull;

import in.thebase.base.R;
import in.thebase.base.models.shop.BlogArticle;

import app.decoration.BaseDataItem;

/**
 * One row of a shop's blog article list.
 */
public class BlogArticleItem extends BaseDataItem {
    public static final int VIEW_TYPE = R.id.recycler_shop_blog_article;

    private final BlogArticle article;

    public BlogArticleItem(@NonNull BlogArticle article) {
        super(VIEW_TYPE);
        this.article = article;
    }

    @NonNull
    public BlogArticle getArticle() {
        return article;
    }
}
