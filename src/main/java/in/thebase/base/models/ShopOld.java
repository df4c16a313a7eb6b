/*
 * Builds a shop record from an org.json object and carries it between Android components as a
 * Parcelable. getInstance is the JSON entry point: it reads each key with an opt call, so missing
 * keys give defaults instead of exceptions. It also converts every entry of the "items" array
 * through ItemOld.getInstance. The Parcel path is separate and uses its own field order, which
 * differs from the JSON reading order. writeToParcel and the Parcel constructor must stay aligned
 * with each other. Setters and the items accessors hand over list references, so the stored list
 * is shared with callers.
 */
package in.thebase.base.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopOld implements Parcelable {

    /**
     * JSON key names read by the private JSON constructor; they are public so other code can refer
     * to the same keys.
     */
    public static final String ID = "id";
    public static final String LOGO = "logo";
    public static final String NAME = "name";
    public static final String SHOP_ID = "shop_id";
    public static final String SHOP_INTRODUCTION = "shop_introduction";
    public static final String IS_FOLLOWING = "is_following";
    public static final String FOLLOWERS_COUNT = "followers_count";
    public static final String STATUS = "status";
    public static final String VISIBLE_STATUS = "visible_status";
    public static final String SHOP_URL = "shop_url";
    public static final String TWITTER_ID = "twitter_id";
    public static final String SHOP_DOMAIN = "shop_domain";
    public static final String AUTHORIZED_MAIL_ADDRESS = "authorized_mail_address";
    public static final String AUTHORIZED_TEL = "authorized_tel";
    public static final String AGE_VERIFICATION = "age_verification";
    public static final String ITEMS = "items";

    private String id;
    private String name;
    private String shopId;
    private String shopIntroduction;
    private boolean isFollowing;
    private int followersCount;
    private String status;
    private String visible_status;
    private String logo;
    private String shopUrl;
    private String twitter_id;
    private String shop_domain;
    private boolean authorizedMailAddress;
    private boolean authorizedTel;
    /**
     * Filled from "age_verification"; false when the key is missing.
     */
    private boolean ageVerification; // 年齢確認
    /**
     * Starts as an empty list, so a shop whose JSON has no "items" array still returns an empty
     * list from getItems.
     */
    private List<ItemOld> items = new ArrayList<>();


    /**
     * Returns null for a null object instead of throwing; otherwise every field is read leniently
     * by the private constructor.
     */
    public static ShopOld getInstance(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return null;
        }

        return new ShopOld(jsonObject);
    }

    /**
     * Compares the exact string, with the literal on the left, so a null visible_status gives
     * false rather than an exception.
     */
    public boolean isUnpublishedOnApp() {
        return ("unpublishedOnApp".equals(getVisible_status()));
    }

    public ShopOld() {
    }


    /**
     * optString yields an empty string for a missing key, and optBoolean and optInt fall back to
     * false and 0. A shop with no "followers_count" therefore reports 0 followers rather than
     * failing.
     */
    private ShopOld(JSONObject jsonObject) throws JSONException {
        id = jsonObject.optString(ID);
        logo = jsonObject.optString(LOGO);
        name = jsonObject.optString(NAME);
        shopId = jsonObject.optString(SHOP_ID);
        shopIntroduction = jsonObject.optString(SHOP_INTRODUCTION);
        isFollowing = jsonObject.optBoolean(IS_FOLLOWING, false);
        followersCount = jsonObject.optInt(FOLLOWERS_COUNT, 0);
        status = jsonObject.optString(STATUS);
        visible_status = jsonObject.optString(VISIBLE_STATUS);
        shopUrl = jsonObject.optString(SHOP_URL);
        twitter_id = jsonObject.optString(TWITTER_ID);
        shop_domain = jsonObject.optString(SHOP_DOMAIN);
        authorizedMailAddress = jsonObject.optBoolean(AUTHORIZED_MAIL_ADDRESS);
        authorizedTel = jsonObject.optBoolean(AUTHORIZED_TEL);
        ageVerification = jsonObject.optBoolean(AGE_VERIFICATION);

        // optJSONArray returns null when "items" is missing or is not an array, so both cases skip
        // the loop.
        JSONArray itemArray = jsonObject.optJSONArray(ITEMS);
        if (itemArray != null && itemArray.length() != 0) {
            if (items == null) {
                items = new ArrayList<>();
            }
            int length = itemArray.length();
            for (int i = 0; i < length; i++) {
                // A non-object entry gives null here. Any entry for which ItemOld.getInstance
                // returns null is dropped. An array of 3 entries with one unusable entry yields 2
                // items.
                JSONObject itemObject = itemArray.optJSONObject(i);
                ItemOld item = ItemOld.getInstance(itemObject);
                if (item != null) {
                    items.add(item);
                }
            }
        }
    }

    /**
     * Reads fields in writeToParcel's order, which differs from the JSON constructor's: id,
     * shopId, name, logo. Each boolean comes back from a single byte, where any non-zero value
     * means true.
     */
    protected ShopOld(Parcel in) {
        id = in.readString();
        shopId = in.readString();
        name = in.readString();
        logo = in.readString();
        shopIntroduction = in.readString();
        isFollowing = in.readByte() != 0;
        followersCount = in.readInt();
        status = in.readString();
        visible_status = in.readString();
        shopUrl = in.readString();
        twitter_id = in.readString();
        shop_domain = in.readString();
        authorizedMailAddress = in.readByte() != 0;
        authorizedTel = in.readByte() != 0;
        ageVerification = in.readByte() != 0;
        // The list is rebuilt with ItemOld's CREATOR, in the same position writeToParcel wrote it.
        items = in.createTypedArrayList(ItemOld.CREATOR);
    }

    public static final Creator<ShopOld> CREATOR = new Creator<ShopOld>() {
        @Override
        public ShopOld createFromParcel(Parcel in) {
            return new ShopOld(in);
        }

        @Override
        public ShopOld[] newArray(int size) {
            return new ShopOld[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public int getFollowersCount() {
        return followersCount;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the stored list itself, so a caller that adds to it changes this shop.
     */
    @NonNull
    public List<ItemOld> getItems() {
        return items;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getShopDomain() {
        return shop_domain;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopIntroduction() {
        return shopIntroduction;
    }

    public String getShopUrl() {
        return shopUrl;
    }

    public String getStatus() {
        return status;
    }

    public String getTwitterId() {
        return twitter_id;
    }

    public String getVisible_status() {
        return visible_status;
    }

    public boolean isAgeVerification() {
        return ageVerification;
    }

    public boolean isAuthorizedMailAddress() {
        return authorizedMailAddress;
    }

    public boolean isAuthorizedTel() {
        return authorizedTel;
    }

    public boolean isFollowing() {
        return isFollowing;
    }

    public void setAuthorizedMailAddress(boolean authorizedMailAddress) {
        this.authorizedMailAddress = authorizedMailAddress;
    }

    public void setAuthorizedTel(boolean authorizedTel) {
        this.authorizedTel = authorizedTel;
    }

    public void setFollowersCount(int followersCount) {
        this.followersCount = followersCount;
    }

    public void setFollowing(boolean following) {
        isFollowing = following;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * here.
     */
    public void setItems(@NonNull List<ItemOld> items) {
        this.items = items;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShopDomain(String shop_domain) {
        this.shop_domain = shop_domain;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopIntroduction(String shopIntroduction) {
        this.shopIntroduction = shopIntroduction;
    }

    public void setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTwitterId(String twitter_id) {
        this.twitter_id = twitter_id;
    }

    public void setVisible_status(String visible_status) {
        this.visible_status = visible_status;
    }

    /**
     * Field order must match the Parcel constructor exactly. Booleans are written as one byte
     * each, 1 for true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(shopId);
        dest.writeString(name);
        dest.writeString(logo);
        dest.writeString(shopIntroduction);
        dest.writeByte((byte) (isFollowing ? 1 : 0));
        dest.writeInt(followersCount);
        dest.writeString(status);
        dest.writeString(visible_status);
        dest.writeString(shopUrl);
        dest.writeString(twitter_id);
        dest.writeString(shop_domain);
        dest.writeByte((byte) (authorizedMailAddress ? 1 : 0));
        dest.writeByte((byte) (authorizedTel ? 1 : 0));
        dest.writeByte((byte) (ageVerification ? 1 : 0));
        dest.writeTypedList(items);
    }
}
