/*
 * Holds a shop and its reviews as Gson parses them. The "reviews" key fills shopReviews, and the
 * setters replace either part without checks.
 */
package in.thebase.base.api.responses;

import in.thebase.base.api.ResponseBase2;
import in.thebase.base.models.Shop;
import in.thebase.base.models.ShopReview;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PostGetReviewsResponse extends ResponseBase2 {

    @SerializedName("shop")
    private Shop shop;

    @SerializedName("reviews")
    private List<ShopReview> shopReviews;

    public Shop getShop() {
        return shop;
    }

    public List<ShopReview> getShopReviews() {
        return shopReviews;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }

    public void setShopReviews(List<ShopReview> shopReviews) {
        this.shopReviews = shopReviews;
    }
}
