/*
 * Models one shop review: score, item and variation details, price, comment, reply, timestamps and
 * two image sources. Gson maps the snake_case keys to fields, and toString serializes back with
 * Gson. currentItemImage and getImageUrl read through the Images object. currentImageFlux takes
 * the first entry of the flux list. Parceling writes the score as a string and the flux list with
 * writeList. The Parcel constructor reads everything back in the same order.
 */
package in.thebase.base.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import app.deeplink.EmptyUtils;

import base.enums.ReviewScore;

public class ShopReview implements Parcelable {
    private String id;
    private ReviewScore score;
    @SerializedName("item_id")
    private String itemId;

    @SerializedName("item_name")
    private String itemName;

    @SerializedName("variation_id")
    private String variationId;

    @SerializedName("variation_name")
    private String variationName;

    private int price;
    private String comment;
    private String reply;
    private long created;
    private long replied;

    private Images images;
    @SerializedName("image_flux_urls")
    private List<ImageFlux> imageFluxes;

    /**
     * Returns the first flux, or null when the list is null or empty.
     */
    public ImageFlux currentImageFlux() {
        if (EmptyUtils.isEmptyList(imageFluxes)) {
            return null;
        }

        return imageFluxes.get(0);
    }

    /**
     * Delegates to Images.getFirstImage; returns null when no Images object is set.
     */
    public ItemImage currentItemImage() {
        if (images == null) {
            return null;
        }

        return images.getFirstImage();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Starts the score at ReviewScore.UNKNOWN, so writeToParcel can call score.toString() on a new
     * instance.
     */
    public ShopReview() {
        this.id = null;
        this.score = ReviewScore.UNKNOWN;
        this.comment = null;
        this.reply = null;
        this.created = 0;
    }

    public ShopReview(String id, ReviewScore score, String comment, String reply, long created) {
        this.id = id;
        this.score = score;
        this.comment = comment;
        this.reply = reply;
        this.created = created;
    }

    /**
     * A null comment is returned as an empty string; getReply has no such fallback.
     */
    public String getComment() {
        return comment == null ? "" : comment;
    }

    public long getCreated() {
        return created;
    }

    public String getId() {
        return id;
    }

    public List<ImageFlux> getImageFluxes() {
        return imageFluxes;
    }

    /**
     * Goes through currentItemImage, so a missing Images object gives null here; otherwise it
     * returns that image's getMinSize value.
     */
    public String getImageUrl() {
        ItemImage itemImage = currentItemImage();
        if (itemImage == null) {
            return null;
        }

        return itemImage.getMinSize();
    }

    public Images getImages() {
        return images;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public int getPrice() {
        return price;
    }

    public long getReplied() {
        return replied;
    }

    public String getReply() {
        return reply;
    }

    public ReviewScore getScore() {
        return score;
    }

    public String getVariationId() {
        return variationId;
    }

    public String getVariationName() {
        return variationName;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImages(Images images) {
        this.images = images;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setReplied(long replied) {
        this.replied = replied;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    /**
     * Returns true only when the value actually changes; enum identity is compared. Setting
     * UNKNOWN on a fresh instance returns false.
     */
    public boolean setScore(ReviewScore value) {
        if (this.score != value) {
            this.score = value;
            return true;
        }
        return false;
    }

    public void setVariationId(String variationId) {
        this.variationId = variationId;
    }

    public void setVariationName(String variationName) {
        this.variationName = variationName;
    }

    @Override
    public String toString() {
        return new com.google.gson.Gson().toJson(this);
    }

    /**
     * Writes score as its string form, so score must be non-null here. created is written before
     * reply, and the constructor reads them in that order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(score.toString());
        dest.writeString(itemId);
        dest.writeString(itemName);
        dest.writeString(variationId);
        dest.writeString(variationName);
        dest.writeInt(price);
        dest.writeString(comment);
        dest.writeLong(created);
        dest.writeString(reply);
        dest.writeLong(replied);
        dest.writeParcelable(images, flags);
        // writeList stores each element together with its type. The reading side therefore needs
        // ImageFlux's class loader, not a CREATOR.
        dest.writeList(imageFluxes);
    }

    public static final Creator<ShopReview> CREATOR = new Creator<ShopReview>() {
        @Override
        public ShopReview createFromParcel(Parcel in) {
            return new ShopReview(in);
        }

        @Override
        public ShopReview[] newArray(int size) {
            return new ShopReview[size];
        }
    };

    /**
     * Reads in writeToParcel's order; the score string is turned back into an enum by
     * ReviewScore.fromString.
     */
    private ShopReview(Parcel in) {
        id = in.readString();
        score = ReviewScore.fromString(in.readString());
        itemId = in.readString();
        itemName = in.readString();

        variationId = in.readString();
        variationName = in.readString();

        price = in.readInt();
        comment = in.readString();
        created = in.readLong();
        reply = in.readString();
        replied = in.readLong();
        images = in.readParcelable(Images.class.getClassLoader());

        // readList fills a list it is given, so an empty list is created first for it to add into.
        imageFluxes = new ArrayList<>();
        in.readList(imageFluxes, ImageFlux.class.getClassLoader());
    }
}
