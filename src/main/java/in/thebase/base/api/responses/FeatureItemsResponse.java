/*
 * Holds one feature and its items, and turns the items into card view models for a list screen.
 * createViewModels builds one ItemCardViewModel per item, in list order. It attaches click and
 * favourite analytics events that record the item, its position and the shared feature.
 */
package in.thebase.base.api.responses;

import androidx.annotation.NonNull;

import analytics2.FavoriteEvent;
import analytics2.ItemListEvent;

import app.navigation.AppNavigator;

import app.notify.ItemFlagStore;
import app.notify.SessionHelper;

import app.couponlist.FavoriteViewModel2;
import app.couponlist.ItemCardViewModel;

import com.annimon.stream.Stream;
import com.annimon.stream.Collectors;

import in.thebase.base.api.ResponseBase2;
import in.thebase.base.models.Feature;
import in.thebase.base.models.Item;

import java.util.ArrayList;
import java.util.List;

import app.deeplink.EmptyUtils;

public class FeatureItemsResponse extends ResponseBase2 {

    private Feature feature;
    private List<Item> items;

    @NonNull
    public List<ItemCardViewModel> createViewModels(@NonNull AppNavigator appNavigator,
                                                    @NonNull SessionHelper sessionHelper,
                                                    @NonNull ItemFlagStore itemFlagStore,
                                                    @NonNull FavoriteViewModel2.FavoriteSelectListener favoriteSelectListener) {
        // An empty or absent item list yields a new mutable empty list instead of null, which
        // matches the @NonNull return.
        if(EmptyUtils.isEmptyList(items)) {
            return new ArrayList<>();
        }
        // mapIndexed supplies the zero-based position. For items [A, B], the click and favourite
        // events for B carry index 1.
        return Stream.of(items).mapIndexed((index, item) -> {
            ItemCardViewModel itemCardViewModel = new ItemCardViewModel(appNavigator, sessionHelper,
                    itemFlagStore, favoriteSelectListener, item);
            itemCardViewModel.setClickListener(new ItemListEvent("feature").putItem(item, index).setFeature(feature).build());
            itemCardViewModel.setFavCallback(new FavoriteEvent("feature").putItem(item, index).setFeature(feature).build());
            return itemCardViewModel;
        }).collect(Collectors.toList());
    }

    public Feature getFeature() {
        return feature;
    }

    public List<Item> getItems() {
        return items;
    }
}
