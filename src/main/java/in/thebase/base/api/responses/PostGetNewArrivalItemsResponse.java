/*
 * Holds a shop and its newly arrived items, and turns the items into card view models. Unlike
 * FeatureItemsResponse, the cards here get no click or favourite analytics events, and the shop is
 * not passed to them.
 */
package in.thebase.base.api.responses;

import androidx.annotation.NonNull;

import app.navigation.AppNavigator;

import com.annimon.stream.Stream;
import com.annimon.stream.Collectors;

import app.notify.ItemFlagStore;
import app.notify.SessionHelper;

import app.couponlist.FavoriteViewModel2;
import app.couponlist.ItemCardViewModel;

import in.thebase.base.api.ResponseBase2;
import in.thebase.base.models.Item;
import in.thebase.base.models.Shop;

import java.util.ArrayList;
import java.util.List;

import app.deeplink.EmptyUtils;

public class PostGetNewArrivalItemsResponse extends ResponseBase2 {

    private List<Item> items;
    private Shop shop;

    @NonNull
    public List<ItemCardViewModel> createViewModels(@NonNull AppNavigator appNavigator,
                                                    @NonNull SessionHelper sessionHelper,
                                                    @NonNull ItemFlagStore itemFlagStore,
                                                    @NonNull FavoriteViewModel2.FavoriteSelectListener favoriteSelectListener) {
        // An empty or absent list returns a new empty ArrayList, so callers never receive null.
        if(EmptyUtils.isEmptyList(items)) {
            return new ArrayList<>();
        }
        // Builds one card per item, in the same order as items.
        return Stream.of(items).map(item ->
                new ItemCardViewModel(appNavigator, sessionHelper, itemFlagStore,
                        favoriteSelectListener, item))
                .collect(Collectors.toList());
    }

    public List<Item> getItems() {
        return items;
    }

    public Shop getShop() {
        return shop;
    }
}
