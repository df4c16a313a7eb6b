/*
 * Holds the maximum length allowed for a review comment, from the "max_length" key of an org.json
 * object or through Gson mapping. It is passed between Android components as a Parcelable whose
 * only content is that int. toString renders the object as Gson JSON.
 */
package in.thebase.base.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.SerializedName;

public class ShopReviewComment implements Parcelable {

    @SerializedName("max_length")
    private int maxLength;

    /**
     * Returns null for a null object so callers can pass an optJSONObject result straight in.
     */
    public static ShopReviewComment newInstance(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return null;
        }

        return new ShopReviewComment(jsonObject);
    }

    private ShopReviewComment(JSONObject jsonObject) throws JSONException {
        // optInt gives 0 when "max_length" is missing or not numeric, so a 0 limit can mean the
        // key was absent.
        maxLength = jsonObject.optInt("max_length");
    }

    public ShopReviewComment(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getMaxLength() {
        return maxLength;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    /**
     * The whole parcel is this one int, read back by the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.maxLength);
    }

    private ShopReviewComment(Parcel in) {
        this.maxLength = in.readInt();
    }

    public static final Parcelable.Creator<ShopReviewComment> CREATOR = new Parcelable.Creator<ShopReviewComment>() {
        @Override
        public ShopReviewComment createFromParcel(Parcel source) {
            return new ShopReviewComment(source);
        }

        @Override
        public ShopReviewComment[] newArray(int size) {
            return new ShopReviewComment[size];
        }
    };
}
