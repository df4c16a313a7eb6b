/*
 * Holds one shop item and derives display values from it. The item is filled by Gson through the
 * @SerializedName keys, by the JSON constructor, or from a Parcel. Images arrive in one of two
 * ways: Gson sets the image1..image5 slots, while the JSON constructor writes straight into
 * imageList. getImageList copies the slots into the list lazily. getGridItem turns the item into a
 * cached GridItem summary, and setIsFavorite keeps that cache's favorite flag in step.
 * writeToParcel and the Parcel constructor must keep the same field order for the round trip to
 * work.
 */
package in.thebase.base.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.SerializedName;
import app.deeplink.EmptyUtils;
import app.deeplink.ItemImageUrls;

public class ItemOld implements Parcelable {

    @SerializedName("id")
    protected String id;
    @SerializedName("name")
    protected String name;
    @SerializedName("detail")
    protected String detail;
    @SerializedName("price")
    protected int price;
    @SerializedName("proper_price")
    protected int properPrice;
    @SerializedName("stock")
    protected int stock;
    @SerializedName("is_favorite")
    protected boolean isFavorite;
    @SerializedName("favorite_count")
    protected int favoriteCount;
    @SerializedName("item_url")
    protected String itemUrl;
    @SerializedName("has_variation")
    protected boolean hasVariation;
    @SerializedName("variations")
    protected List<Variation> variations = new ArrayList<>();
    @SerializedName("shop")
    protected ShopOld shop;
    @SerializedName("visible_status")
    protected String visibleStatus;

    /**
     * Only Gson fills the five numbered image slots, and they are not written to a Parcel;
     * getImageList copies the non-null ones into imageList.
     */
    @SerializedName("image1")
    protected ItemImageOld image1;
    @SerializedName("image2")
    protected ItemImageOld image2;
    @SerializedName("image3")
    protected ItemImageOld image3;
    @SerializedName("image4")
    protected ItemImageOld image4;
    @SerializedName("image5")
    protected ItemImageOld image5;
    /**
     * Ordered list of the item's images. getImageList fills it from image1..image5 while it is
     * empty. The JSON constructor fills it directly and skips images whose isAllNull is true.
     */
    protected List<ItemImageOld> imageList = new ArrayList<>();

    /**
     * getGridItem builds this lazily and reuses it afterwards; it is also parceled, so a restored
     * item keeps the same summary.
     */
    protected GridItem gridItem;
    /**
     * Stays -1 until setRanking is called, so a value below zero means no ranking was assigned.
     */
    protected int ranking = -1;

    protected int index = 0;

    public ItemOld() {
    }

    /**
     * Returns null for a null object instead of throwing, so an optJSONObject result can be passed
     * in directly.
     */
    public static ItemOld getInstance(JSONObject json) throws JSONException {
        if (json == null) return null;
        return new ItemOld(json);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Goes through getImageList so that Gson-built items have their slots merged first. Returns
     * null when there are no images, otherwise the first image's URL as resolved by ItemImageUrls.
     */
    public String getCurrentImageGrid() {
        if (EmptyUtils.isEmptyList(getImageList())) {
            return null;
        }
        return ItemImageUrls.getImageUrl(getImageList().get(0));
    }

    public String getDetail() {
        return detail;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    /**
     * Built only once. Later setter calls other than setIsFavorite do not reach the cached
     * summary, so fields changed after the first call are not reflected in it.
     */
    public GridItem getGridItem() {
        if (gridItem != null) {
            return gridItem;
        }
        gridItem = new GridItem();
        gridItem.setId(id);
        gridItem.setName(name);
        gridItem.setPrice(price);
        gridItem.setProperPrice(properPrice);
        // Without a shop, the summary's shop name and shop id stay unset.
        if (shop != null) {
            gridItem.setShopName(shop.getName());
            gridItem.setShopId(shop.getShopId());
        }
        gridItem.setStock(stock);
        gridItem.setIsFavorite(isFavorite);
        gridItem.setVisibleStatus(visibleStatus);

        // Reads the imageList field directly and takes the first image whose resolved URL is
        // non-empty. For example, if image 1 resolves to "" and image 2 to a URL, image 2 is used.
        // Images held only in image1..image5 are seen here only after getImageList has run.
        for (ItemImageOld img : imageList) {
            String url = ItemImageUrls.getImageUrl(img);
            if (!TextUtils.isEmpty(url)) {
                gridItem.setImageUrl(url);
                break;
            }
        }
        return gridItem;
    }

    public String getId() {
        return id;
    }

    public List<ItemImageOld> getImageList() {
        // Merges only while the list is empty, so the slots are copied at most once. If no slot is
        // set, the list stays empty and the check repeats on later calls.
        if (EmptyUtils.isEmptyList(imageList)) {
            if (image1 != null) imageList.add(image1);
            if (image2 != null) imageList.add(image2);
            if (image3 != null) imageList.add(image3);
            if (image4 != null) imageList.add(image4);
            if (image5 != null) imageList.add(image5);
        }
        return imageList;
    }

    public int getIndex() {
        return index;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public int getProperPrice() {
        return properPrice;
    }

    public int getRanking() {
        return ranking;
    }

    public ShopOld getShop() {
        return shop;
    }

    public int getStock() {
        return stock;
    }

    public List<Variation> getVariations() {
        return variations;
    }

    public String getVisibleStatus() {
        return visibleStatus;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public boolean isHasVariation() {
        return hasVariation;
    }

    /**
     * A null or empty status counts as public, as does the exact string "public". Any other value,
     * such as "unpublishedOnApp", does not.
     */
    public boolean isPublic() {
        return TextUtils.isEmpty(visibleStatus) || visibleStatus.equals("public");
    }

    /**
     * A positive proper price marks a sale; the 0 left by a missing "proper_price" key means not
     * on sale.
     */
    public boolean isSale() {
        return 0 < properPrice;
    }

    public boolean isUnpublishedOnApp() {
        return "unpublishedOnApp".equals(visibleStatus);
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public void setHasVariation(boolean hasVariation) {
        this.hasVariation = hasVariation;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Replaces the list object itself, so the caller's list becomes the one that getImageList and
     * getGridItem read and that getImageList adds to when empty.
     */
    public void setImageList(List<ItemImageOld> imageList) {
        this.imageList = imageList;
    }

    /**
     * Returns this so calls can be chained, as setShop also does.
     */
    public ItemOld setIndex(int index) {
        this.index = index;
        return this;
    }

    public void setIsFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
        // Keeps the cached summary's favorite flag in step with this item; no other setter updates
        // the cache.
        if (gridItem != null) {
            gridItem.setIsFavorite(isFavorite);
        }
    }

    public void setItemUrl(String itemUrl) {
        this.itemUrl = itemUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setProperPrice(int properPrice) {
        this.properPrice = properPrice;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public ItemOld setShop(ShopOld shop) {
        this.shop = shop;
        return this;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setVariations(List<Variation> variations) {
        this.variations = variations;
    }

    public void setVisibleStatus(String visibleStatus) {
        this.visibleStatus = visibleStatus;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.detail);
        dest.writeInt(this.price);
        dest.writeInt(this.properPrice);
        dest.writeInt(this.stock);
        // Each boolean travels as one byte, 1 for true, and is read back as non-zero. Every write
        // here must keep the same order as the reads in ItemOld(Parcel).
        dest.writeByte(isFavorite ? (byte) 1 : (byte) 0);
        dest.writeInt(this.favoriteCount);
        dest.writeString(this.itemUrl);
        dest.writeByte(this.hasVariation ? (byte) 1 : (byte) 0);
        dest.writeList(this.variations);
        dest.writeParcelable(this.shop, flags);
        dest.writeString(this.visibleStatus);
        // Only imageList is written, not the image1..image5 slots, so a restored item relies on
        // the list alone.
        dest.writeTypedList(this.imageList);
        dest.writeParcelable(this.gridItem, flags);
        dest.writeInt(this.ranking);
        dest.writeInt(index);
    }

    /**
     * optString yields an empty string and optInt yields 0 for missing keys, so absent fields end
     * up as "" or 0 rather than null.
     */
    public ItemOld(JSONObject json) throws JSONException {
        setId(json.optString("id"));
        setName(json.optString("name"));
        setDetail(json.optString("detail"));

        setPrice(json.optInt("price"));
        setProperPrice(json.optInt("proper_price"));
        setStock(json.optInt("stock"));
        // gridItem is still null at this point, so setIsFavorite only sets the flag.
        setIsFavorite(json.optBoolean("is_favorite", false));
        setFavoriteCount(json.optInt("favorite_count"));
        setItemUrl(json.optString("item_url"));
        setHasVariation(json.optBoolean("has_variation"));

        imageList.clear();
        // Reads keys image1 through image5 in order. A missing key or an image whose URLs are all
        // empty is skipped, so the list ends with zero to five entries.
        for (int i = 1; i <= 5; i++) {
            JSONObject o = json.optJSONObject("image" + i);
            if (o != null) {
                ItemImageOld imageUrl = new ItemImageOld(o);
                if (!imageUrl.isAllNull()) {
                    imageList.add(imageUrl);
                }
            }
        }

        variations.clear();
        // Variations are read only when has_variation is true, and entries for which
        // Variation.createInstance returns null are dropped. getJSONObject throws JSONException if
        // an array entry is not an object.
        if (isHasVariation()) {
            JSONArray l = json.optJSONArray("variations");
            if (l != null) {
                for (int i = 0, t = l.length(); i < t; i++) {
                    Variation variation = Variation.createInstance(l.getJSONObject(i));
                    if (variation != null) {
                        variations.add(variation);
                    }
                }
            }
        }

        visibleStatus = json.optString("visible_status");


        JSONObject o = json.optJSONObject("shop");
        // Without a "shop" object the item keeps a null shop; every other field is already set, so
        // returning early loses nothing.
        if (o == null) return;
        setShop(ShopOld.getInstance(o));
    }

    protected ItemOld(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.detail = in.readString();
        this.price = in.readInt();
        this.properPrice = in.readInt();
        this.stock = in.readInt();
        this.isFavorite = in.readByte() != 0;
        this.favoriteCount = in.readInt();
        this.itemUrl = in.readString();
        this.hasVariation = in.readByte() != 0;
        // readList fills an existing list, so a fresh one is created first.
        this.variations = new ArrayList<>();
        in.readList(this.variations, Variation.class.getClassLoader());
        this.shop = in.readParcelable(ShopOld.class.getClassLoader());
        this.visibleStatus = in.readString();
        // createTypedArrayList pairs with the writeTypedList call in writeToParcel.
        this.imageList = in.createTypedArrayList(ItemImageOld.CREATOR);
        this.gridItem = in.readParcelable(GridItem.class.getClassLoader());
        this.ranking = in.readInt();
        this.index = in.readInt();
    }

    public static final Parcelable.Creator<ItemOld> CREATOR = new Parcelable.Creator<ItemOld>() {
        @Override
        public ItemOld createFromParcel(Parcel source) {
            return new ItemOld(source);
        }

        @Override
        public ItemOld[] newArray(int size) {
            return new ItemOld[size];
        }
    };
}
