/*
 * Wraps the comment validation rules of a review, built from the "comment" object of an org.json
 * source or through Gson mapping. It is passed between Android components as a Parcelable. Both
 * the JSON and the Parcel paths may leave the nested ShopReviewComment null. Callers of
 * getShopReviewComment must therefore check for null.
 */
package in.thebase.base.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.SerializedName;

public class ShopReviewValidate implements Parcelable {

    @SerializedName("comment")
    private ShopReviewComment shopReviewComment;

    /**
     * Returns null for a null object; a non-null object always produces an instance, even without
     * a "comment" key.
     */
    public static ShopReviewValidate newInstance(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return null;
        }

        return new ShopReviewValidate(jsonObject);
    }

    /**
     * optJSONObject gives null when "comment" is missing or not an object.
     * ShopReviewComment.newInstance then returns null, so shopReviewComment ends up null.
     */
    private ShopReviewValidate(JSONObject jsonObject) throws JSONException {
        shopReviewComment = ShopReviewComment.newInstance(jsonObject.optJSONObject("comment"));
    }

    public ShopReviewValidate(ShopReviewComment shopReviewComment) {
        this.shopReviewComment = shopReviewComment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ShopReviewComment getShopReviewComment() {
        return shopReviewComment;
    }

    public void setShopReviewComment(ShopReviewComment shopReviewComment) {
        this.shopReviewComment = shopReviewComment;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    /**
     * The nested comment is written with its class information, so a null comment is also handled
     * and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.shopReviewComment, flags);
    }

    private ShopReviewValidate(Parcel in) {
        this.shopReviewComment = in.readParcelable(ShopReviewComment.class.getClassLoader());
    }

    public static final Parcelable.Creator<ShopReviewValidate> CREATOR = new Parcelable.Creator<ShopReviewValidate>() {
        @Override
        public ShopReviewValidate createFromParcel(Parcel source) {
            return new ShopReviewValidate(source);
        }

        @Override
        public ShopReviewValidate[] newArray(int size) {
            return new ShopReviewValidate[size];
        }
    };
}
