/*
 * Models a pushed shop notification with an id, title, body, push time and optional image. It can
 * be built from JSON, from a bare id as a placeholder, or from a Parcel. All constructors are
 * private, so instances come only from the two static getInstance factories and CREATOR.
 */
package in.thebase.base.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopNotification implements Parcelable{

    private String id;
    private String title;
    private String body;
    private long pushed;
    private ShopNotificationImage image;


    /**
     * Returns null for a null object. The private constructor also tolerates null by leaving every
     * field unset.
     */
    public static ShopNotification getInstance(JSONObject json) throws JSONException {
        if( json == null ) return null;
        return new ShopNotification(json);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBody() {
        return body;
    }

    public String getId() {
        return id;
    }

    public ShopNotificationImage getImage() {
        return image;
    }

    public long getPushed() {
        return pushed;
    }

    public String getTitle() {
        return title;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(ShopNotificationImage image) {
        this.image = image;
    }

    public void setPushed(long pushed) {
        this.pushed = pushed;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Debug text under the label "InfoMessage", one field per line, with an empty image part
        // when there is no image.
        StringBuilder sb = new StringBuilder("InfoMessage [");
        sb.append("\nid : ").append(id);
        sb.append("\ntitle : ").append(title);
        sb.append("\nbody : ").append(body);
        sb.append("\npushed : ").append(pushed);
        sb.append("\nimage : ").append(image != null ? image.toString() : "");
        sb.append("\n]");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with ShopNotification(Parcel), read for read.
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(body);
        dest.writeLong(pushed);
        dest.writeParcelable(image, flags);
    }

    /**
     * Missing keys give empty strings and a push time of 0. The image stays null unless an "image"
     * object is present.
     */
    private ShopNotification(JSONObject json) throws JSONException{
        if( json == null ) return;
        id = json.optString("id");
        title = json.optString("title");
        body = json.optString("body");
        pushed = json.optLong("pushed", 0);

        JSONObject imageJson = json.optJSONObject("image");
        if (imageJson != null) {
            image = ShopNotificationImage.getInstance(imageJson);
        }
    }

    public static ShopNotification getInstance(@NonNull String id) {
        return new ShopNotification(id);
    }

    /**
     * The placeholder carries only the id, with empty title and body, push time 0 and no image.
     */
    private ShopNotification(@NonNull String id) {
        this.id = id;

        title = "";
        body = "";
        pushed = 0;
        image = null;
    }

    private ShopNotification(Parcel in) {
        id = in.readString();
        title = in.readString();
        body = in.readString();
        pushed = in.readLong();
        image = in.readParcelable(ShopNotification.class.getClassLoader());
    }

    public static final Parcelable.Creator<ShopNotification> CREATOR = new Parcelable.Creator<ShopNotification>() {
        @Override
        public ShopNotification createFromParcel(Parcel source) {
            return new ShopNotification(source);
        }

        @Override
        public ShopNotification[] newArray(int size) {
            return new ShopNotification[size];
        }
    };
}
