/*
 * Holds what a shop push notification links to: the notification, the shop, its items and a
 * coupon. Gson fills all of them, and there are no setters, so they are only read after parsing.
 */
package in.thebase.base.api.responses;

import in.thebase.base.api.ResponseBase2;
import in.thebase.base.models.Item;
import in.thebase.base.models.Shop;
import in.thebase.base.models.ShopNotification;
import in.thebase.base.models.coupon.CouponIxveNor;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class IxveNorNotificationResponse extends ResponseBase2 {

    /**
     * The key "coupon" fills couponIxveNor.
     */
    @SerializedName("coupon")
    private CouponIxveNor couponIxveNor;

    private List<Item> items;

    private Shop shop;

    /**
     * Filled from the JSON key "shop_push_notification".
     */
    @SerializedName("shop_push_notification")
    private ShopNotification shopNotification;

    public CouponIxveNor getCouponIxveNor() {
        return couponIxveNor;
    }

    public List<Item> getItems() {
        return items;
    }

    public Shop getShop() {
        return shop;
    }

    public ShopNotification getShopNotification() {
        return shopNotification;
    }
}
