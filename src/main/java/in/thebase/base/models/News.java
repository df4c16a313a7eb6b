/*
 * Carries one news feed entry: its category, texts, timestamps, related shop and item, image
 * lists, and optional ad, blog and review payloads. It is filled by Gson or restored from a
 * Parcel. Identity rests on the hash string alone: equals and hashCode both use it, so entries
 * with the same hash count as one in sets and maps. The index accessors return null rather than
 * throwing when a list is missing or too short. writeToParcel and the Parcel constructor must list
 * the fields in the same order.
 */
package in.thebase.base.models;

import android.os.Parcel;
import android.os.Parcelable;

import in.thebase.base.models.shop.BlogArticle;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import app.deeplink.AppLog;
import app.deeplink.EmptyUtils;
import widget.NewsCategory;

public class News implements Parcelable {

    public static final Creator<News> CREATOR = new Creator<News>() {
        @Override
        public News createFromParcel(Parcel in) {
            return new News(in);
        }

        @Override
        public News[] newArray(int size) {
            return new News[size];
        }
    };

    private String hash;
    private NewsCategory category;
    private String title;
    private String body;
    private String link;
    private long created;
    private long timestamp;
    private Shop shop;
    private Item item;
    @SerializedName("images")
    private List<String> images;
    @SerializedName("image_flux_urls")
    private List<ImageFlux> imageFluxes;

    @SerializedName("item_images")
    private List<Images> itemImages;
    @SerializedName("item_image_flux_urls")
    private List<ImageFlux> itemImageFluxes;

    @SerializedName("items_count")
    private int itemsCount;

    @SerializedName("shop_push_shop_ad")
    private IxveNorShopAd ixveNorShopAd;

    @SerializedName("shop_push_item_ad")
    private IxveNorItemAd ixveNorItemAd;

    @SerializedName("blog_article")
    private BlogArticle blogArticle;

    @SerializedName("review_item")
    private ShopReviewItem shopReviewItem;

    @SerializedName("review")
    private ShopReview shopReview;

    public News() {
    }

    protected News(Parcel in) {
        hash = in.readString();
        // The category is written as its toString text and rebuilt with valueOf, so both must
        // produce the same string for every constant.
        category = NewsCategory.valueOf(in.readString());
        title = in.readString();
        body = in.readString();
        link = in.readString();
        created = in.readLong();
        timestamp = in.readLong();
        shop = in.readParcelable(Shop.class.getClassLoader());
        item = in.readParcelable(Item.class.getClassLoader());
        // readList fills an existing list, so each list is created empty just before its read.
        images = new ArrayList<>();
        in.readList(images, String.class.getClassLoader());
        imageFluxes = new ArrayList<>();
        in.readList(imageFluxes, ImageFlux.class.getClassLoader());
        itemImages = new ArrayList<>();
        in.readList(itemImages, Images.class.getClassLoader());
        itemImageFluxes = new ArrayList<>();
        in.readList(itemImageFluxes, ImageFlux.class.getClassLoader());
        itemsCount = in.readInt();
        ixveNorShopAd = in.readParcelable(IxveNorShopAd.class.getClassLoader());
        ixveNorItemAd = in.readParcelable(IxveNorItemAd.class.getClassLoader());
        blogArticle = in.readParcelable(BlogArticle.class.getClassLoader());
        shopReviewItem = in.readParcelable(ShopReviewItem.class.getClassLoader());
        shopReview = in.readParcelable(ShopReview.class.getClassLoader());
    }

    public static Parcelable.Creator<News> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        // Equal only when the other object is a News whose hash equals this one's. A null hash on
        // this entry ends in a logged NullPointerException and a result of false.
        if (o instanceof News) {
            try {
                String h = ((News) o).getHash();
                if (getHash().equals(h)) {
                    return true;
                }
            } catch (NullPointerException e) {
                AppLog.logError(e);
            }
        }
        return false;
    }

    public BlogArticle getBlogArticle() {
        return blogArticle;
    }

    public String getBody() {
        return body;
    }

    public NewsCategory getCategory() {
        return category;
    }

    public long getCreated() {
        return created;
    }

    public String getHash() {
        return hash;
    }

    /**
     * Returns null when the list is null or empty or the index is past the end. For example, with
     * two images, index 1 gives the second one and index 2 gives null. getImageFlux, getItemImage
     * and getItemImageFlux follow the same pattern.
     */
    public String getImage(int index) {
        if (EmptyUtils.isEmptyList(images)) return null;
        if (images.size() <= index) return null;
        return images.get(index);
    }

    public ImageFlux getImageFlux(int index) {
        if (EmptyUtils.isEmptyList(imageFluxes)) return null;
        if (imageFluxes.size() <= index) return null;
        return imageFluxes.get(index);
    }

    public List<ImageFlux> getImageFluxes() {
        return imageFluxes;
    }

    public List<String> getImages() {
        return images;
    }

    public Item getItem() {
        return item;
    }

    public Images getItemImage(int index) {
        if (EmptyUtils.isEmptyList(itemImages)) return null;
        if (itemImages.size() <= index) return null;
        return itemImages.get(index);
    }

    /**
     * Prefers the flux list's size and falls back to the plain item images. For example, 3 fluxes
     * and 5 images give 3, no fluxes and 5 images give 5, and neither list gives 0.
     */
    public int getItemImageCount() {
        if (!EmptyUtils.isEmptyList(itemImageFluxes)) return itemImageFluxes.size();
        if (!EmptyUtils.isEmptyList(itemImages)) return itemImages.size();
        return 0;
    }

    public ImageFlux getItemImageFlux(int index) {
        if (EmptyUtils.isEmptyList(itemImageFluxes)) return null;
        if (itemImageFluxes.size() <= index) return null;
        return itemImageFluxes.get(index);
    }

    public List<ImageFlux> getItemImageFluxes() {
        return itemImageFluxes;
    }

    public List<Images> getItemImages() {
        return itemImages;
    }

    public int getItemsCount() {
        return itemsCount;
    }

    public String getLink() {
        return link;
    }

    public Shop getShop() {
        return shop;
    }

    public IxveNorItemAd getIxveNorItemAd() {
        return ixveNorItemAd;
    }

    public IxveNorShopAd getIxveNorShopAd() {
        return ixveNorShopAd;
    }

    public ShopReview getShopReview() {
        return shopReview;
    }

    public ShopReviewItem getShopReviewItem() {
        return shopReviewItem;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        // Agrees with equals because both use the hash alone; hash must be non-null when this is
        // called.
        return hash.hashCode();
    }

    public void setBlogArticle(BlogArticle blogArticle) {
        this.blogArticle = blogArticle;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCategory(NewsCategory category) {
        this.category = category;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setImageFluxes(List<ImageFlux> imageFluxes) {
        this.imageFluxes = imageFluxes;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setItem(Item item) {
        this.item = item;
    }

    public void setItemImageFluxes(List<ImageFlux> itemImageFluxes) {
        this.itemImageFluxes = itemImageFluxes;
    }

    public void setItemImages(List<Images> itemImages) {
        this.itemImages = itemImages;
    }

    public void setItemsCount(int itemsCount) {
        this.itemsCount = itemsCount;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }

    public void setIxveNorItemAd(IxveNorItemAd ixveNorItemAd) {
        this.ixveNorItemAd = ixveNorItemAd;
    }

    public void setIxveNorShopAd(IxveNorShopAd ixveNorShopAd) {
        this.ixveNorShopAd = ixveNorShopAd;
    }

    public void setShopReview(ShopReview shopReview) {
        this.shopReview = shopReview;
    }

    public void setShopReviewItem(ShopReviewItem shopReviewItem) {
        this.shopReviewItem = shopReviewItem;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(hash);
        // category must be non-null here, since its toString text is what the reader passes to
        // valueOf.
        dest.writeString(category.toString());
        dest.writeString(title);
        dest.writeString(this.body);
        dest.writeString(this.link);
        dest.writeLong(created);
        dest.writeLong(timestamp);
        dest.writeParcelable(shop, flags);
        dest.writeParcelable(item, flags);
        // Each writeList pairs with a readList in News(Parcel) in the same position, using the
        // class loader given there.
        dest.writeList(images);
        dest.writeList(imageFluxes);
        dest.writeList(itemImages);
        dest.writeList(itemImageFluxes);
        dest.writeInt(itemsCount);
        dest.writeParcelable(ixveNorShopAd, flags);
        dest.writeParcelable(ixveNorItemAd, flags);
        dest.writeParcelable(blogArticle, flags);
        dest.writeParcelable(shopReviewItem, flags);
        dest.writeParcelable(shopReview, flags);
    }
}
