/*
 * Holds an id, a message, an image string and a single ImageFlux read from the "image_flux_url"
 * key, and is passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor share the field order id, message, image, imageFlux, so reordering one side means
 * reordering the other.
 */
package in.thebase.base.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class IxveNorShopAd implements Parcelable {
    private String id;
    private String message;
    private String image;

    @SerializedName("image_flux_url")
    private ImageFlux imageFlux;

    public IxveNorShopAd() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public ImageFlux getImageFlux() {
        return imageFlux;
    }

    public String getMessage() {
        return message;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageFlux(ImageFlux imageFlux) {
        this.imageFlux = imageFlux;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(message);
        dest.writeString(image);
        // writeParcelable records the object's class with its contents, so the reading side must
        // supply a class loader; a null imageFlux is written as null.
        dest.writeParcelable(imageFlux, flags);
    }

    public static final Creator<IxveNorShopAd> CREATOR = new Creator<IxveNorShopAd>() {
        @Override
        public IxveNorShopAd createFromParcel(Parcel in) {
            return new IxveNorShopAd(in);
        }

        @Override
        public IxveNorShopAd[] newArray(int size) {
            return new IxveNorShopAd[size];
        }
    };

    /**
     * Mirrors writeToParcel field by field; the nested ImageFlux is resolved with its own class
     * loader.
     */
    protected IxveNorShopAd(Parcel in) {
        id = in.readString();
        message = in.readString();
        image = in.readString();
        imageFlux = in.readParcelable(ImageFlux.class.getClassLoader());
    }
}
