/*
 * Gson fills blogArticles from the response's blog_articles key. If that key is absent,
 * getBlogArticles returns null.
 */
package in.thebase.base.api.responses;

import in.thebase.base.api.ResponseBase2;
import in.thebase.base.models.shop.BlogArticle;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * One page of a shop's blog articles.
 */
public class ShopsGetBlogArticlesResponse extends ResponseBase2 {

    @SerializedName("blog_articles")
    private List<BlogArticle> blogArticles;

    public List<BlogArticle> getBlogArticles() {
        return blogArticles;
    }
}
