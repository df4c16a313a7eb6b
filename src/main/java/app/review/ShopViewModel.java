/*
 * Fetches a single shop by id through ShopApi2 and maps the response to its Shop, returning a
 * Single that emits the shop once it is subscribed.
 */
package app.review;

import androidx.annotation.NonNull;

import in.thebase.base.api.responses.GetShopResponse;
import in.thebase.base.models.Shop;

import api.ShopApi2;

import app.navigation.AppNavigator;

import io.reactivex.Single;

public class ShopViewModel extends androidx.databinding.BaseObservable {

    protected final ShopApi2 shopApi;
    protected final AppNavigator reviewApi;

    public ShopViewModel(ShopApi2 shopApi, AppNavigator reviewApi) {
        this.shopApi = shopApi;
        this.reviewApi = reviewApi;
    }

    private Shop extractShop(GetShopResponse response) {
        return response.getShop();
    }

    /**
     * Nothing is requested until the returned Single is subscribed, and the caller chooses which
     * threads it runs on.
     */
    public Single<Shop> fetchShop(@NonNull String shopId) {
        return shopApi.fetchShop(shopId)
                .map(this::extractShop);
    }
}
