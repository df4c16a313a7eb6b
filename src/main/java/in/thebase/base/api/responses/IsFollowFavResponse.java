/*
 * Holds follow states for shops and favourite states for items, and offers each as a map from id
 * to flag. Each map is built lazily, on the first getter call that finds it empty while its list
 * has entries. After that it is reused.
 */
package in.thebase.base.api.responses;

import in.thebase.base.api.ResponseBase2;
import in.thebase.base.models.FavoriteStatus;
import in.thebase.base.models.FollowStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import json.JsonList;

import app.deeplink.EmptyUtils;

public class IsFollowFavResponse extends ResponseBase2 {

    @JsonList
    private List<FollowStatus> shops = new ArrayList<>();

    @JsonList
    private List<FavoriteStatus> items = new ArrayList<>();

    /**
     * Caches filled by the getters. Once a cache is filled, later setShops or setItems calls do
     * not refresh it.
     */
    private Map<String, Boolean> mapShops = new HashMap<>();
    private Map<String, Boolean> mapItems = new HashMap<>();

    public List<FavoriteStatus> getItems() {
        return items;
    }

    public Map<String, Boolean> getMapItems() {
        if(EmptyUtils.isEmptyMap(mapItems) && !EmptyUtils.isEmptyList(items)) {
            for (FavoriteStatus item : items) {
                // If an item id repeats, the map keeps the flag of its last occurrence, because
                // put overwrites the earlier value.
                mapItems.put(item.getItemId(), item.isFavorite());
            }
        }
        return mapItems;
    }

    public Map<String, Boolean> getMapShops() {
        if(EmptyUtils.isEmptyMap(mapShops) && !EmptyUtils.isEmptyList(shops)) {
            for (FollowStatus shop : shops) {
                mapShops.put(shop.getShopId(), shop.isFollowing());
            }
        }
        return mapShops;
    }

    public List<FollowStatus> getShops() {
        return shops;
    }

    public void setItems(List<FavoriteStatus> items) {
        this.items = items;
    }

    public void setShops(List<FollowStatus> shops) {
        this.shops = shops;
    }
}
