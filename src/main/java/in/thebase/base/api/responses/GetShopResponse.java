/*
 * Gathers what a shop page needs from one response: the shop, its items, category detail, reviews,
 * star rate, average and blog articles. Gson fills the fields from JSON keys, several of them
 * renamed through @SerializedName. The setters let callers replace any part afterwards.
 */
package in.thebase.base.api.responses;

import com.google.gson.Gson;

import in.thebase.base.api.ResponseBase2;
import in.thebase.base.models.Item;
import in.thebase.base.models.Shop;
import in.thebase.base.models.ShopReview;
import in.thebase.base.models.StartRate;
import in.thebase.base.models.shop.BlogArticle;
import in.thebase.base.models.shop.ShopCategoryDetail;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetShopResponse extends ResponseBase2 {

    /**
     * Kept as the raw string from "average_num". Nothing here parses it into a number.
     */
    @SerializedName("average_num")
    private String averageNum;

    @SerializedName("blog_articles")
    private List<BlogArticle> blogArticles;

    private List<Item> items;

    private Shop shop;

    @SerializedName("shop_category")
    private ShopCategoryDetail shopCategory;

    /**
     * The JSON key "reviews" fills shopReviews, so the field name and the key differ.
     */
    @SerializedName("reviews")
    private List<ShopReview> shopReviews;

    @SerializedName("star_rate")
    private StartRate startRate;

    public String getAverageNum() {
        return averageNum;
    }

    public List<BlogArticle> getBlogArticles() {
        return blogArticles;
    }

    public List<Item> getItems() {
        return items;
    }

    public Shop getShop() {
        return shop;
    }

    public ShopCategoryDetail getShopCategory() {
        return shopCategory;
    }

    public List<ShopReview> getShopReviews() {
        return shopReviews;
    }

    public StartRate getStartRate() {
        return startRate;
    }

    public void setAverageNum(String averageNum) {
        this.averageNum = averageNum;
    }

    public void setBlogArticles(List<BlogArticle> blogArticles) {
        this.blogArticles = blogArticles;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }

    public void setShopCategory(ShopCategoryDetail shopCategory) {
        this.shopCategory = shopCategory;
    }

    public void setShopReviews(List<ShopReview> shopReviews) {
        this.shopReviews = shopReviews;
    }

    public void setStartRate(StartRate startRate) {
        this.startRate = startRate;
    }

    /**
     * Serializes the whole object back to JSON with a new Gson instance on each call. The output
     * uses the serialized key names and, under Gson's defaults, leaves out null fields.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
