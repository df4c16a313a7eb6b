/*
 * Holds the two URLs of a notification image: the original and the 1125-wide variant. They are
 * read from JSON under the ORIGIN and W1125 keys or restored from a Parcel. ShopNotification
 * builds it through getInstance from its "image" object.
 */
package in.thebase.base.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import app.deeplink.EmptyUtils;

public class ShopNotificationImage implements Parcelable {

    /** オリジナルイメージサイズ */
    public static final String ORIGIN = "origin";
    /** 1125ライン */
    public static final String W1125 = "w_1125";
    public static final int W1125_LINE = 1125;

    private String origin;
    private String w_1125;

    /**
     * Returns null for a null object, whereas the public constructor expects a non-null one.
     */
    public static ShopNotificationImage getInstance(JSONObject json) throws JSONException {
        if (json == null) return null;
        return new ShopNotificationImage(json);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getOrigin() {
        return origin;
    }

    public String getW_1125() {
        return w_1125;
    }

    /**
     * True when EmptyUtils.allEmpty judges both URLs empty.
     */
    public boolean isAllNull() {
        return EmptyUtils.allEmpty(origin, w_1125);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("---------------\n");
        sb.append("origin[").append(origin).append("]\n");
        sb.append("w_1125[").append(w_1125).append("]\n");
        sb.append("---------------");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor: origin first, then w_1125.
        dest.writeString(this.origin);
        dest.writeString(this.w_1125);
    }

    public ShopNotificationImage(JSONObject json) throws JSONException {
        // optString gives an empty string rather than null for a missing key, so neither field is
        // null after this constructor.
        origin = json.optString(ShopNotificationImage.ORIGIN);
        w_1125 = json.optString(ShopNotificationImage.W1125);
    }

    private ShopNotificationImage(Parcel in) {
        this.origin = in.readString();
        this.w_1125 = in.readString();
    }

    public static final Creator<ShopNotificationImage> CREATOR = new Creator<ShopNotificationImage>() {
        @Override
        public ShopNotificationImage createFromParcel(Parcel source) {
            return new ShopNotificationImage(source);
        }

        @Override
        public ShopNotificationImage[] newArray(int size) {
            return new ShopNotificationImage[size];
        }
    };
}
