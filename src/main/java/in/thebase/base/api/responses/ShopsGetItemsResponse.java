/*
 * Holds a list of shop items together with the category detail parsed from "shop_category". Both
 * fields can be replaced through setters.
 */
package in.thebase.base.api.responses;

import in.thebase.base.api.ResponseBase2;
import in.thebase.base.models.Item;
import in.thebase.base.models.shop.ShopCategoryDetail;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ShopsGetItemsResponse extends ResponseBase2 {

    @SerializedName("shop_category")
    private ShopCategoryDetail categoryDetail;

    private List<Item> items;

    public ShopCategoryDetail getCategoryDetail() {
        return categoryDetail;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setCategoryDetail(ShopCategoryDetail categoryDetail) {
        this.categoryDetail = categoryDetail;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }
}
