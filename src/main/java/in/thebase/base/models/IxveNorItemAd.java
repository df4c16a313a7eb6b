/*
 * Holds an id, a message and two image lists, with the flux list taken from the "image_flux_urls"
 * key when Gson maps fields. The object travels between Android components as a Parcelable. The
 * index getters return null rather than throwing when a list is absent or too short. The image
 * count prefers the flux list over the plain image list. writeToParcel and the Parcel constructor
 * must keep one field order: id, message, images, imageFluxes.
 */
package in.thebase.base.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import app.deeplink.EmptyUtils;

public class IxveNorItemAd implements Parcelable {

    private String id;
    private String message;
    private List<Images> images;

    @SerializedName("image_flux_urls")
    private List<ImageFlux> imageFluxes;

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the entry only when the list has entries and is longer than i; with 2 images,
     * getImage(1) returns the second and getImage(2) returns null.
     */
    public Images getImage(int i) {
        if (!EmptyUtils.isEmptyList(images)) {
            // 画像が存在する場合だけ
            if (images.size() > i) {
                return images.get(i);
            }
        }
        return null;
    }

    /**
     * The count follows imageFluxes whenever it has entries. With 3 fluxes and 5 images the result
     * is 3, even though getImage(4) still finds an image. With both lists empty or null it is 0.
     */
    public int getImageCount() {
        if (!EmptyUtils.isEmptyList(imageFluxes)) {
            // まずFluxImageの数を見て
            return imageFluxes.size();
        } else if (!EmptyUtils.isEmptyList(images)) {
            // ImageFluxが無ければImageを見る
            return images.size();
        }

        return 0;
    }

    /**
     * Uses the same bounds rule as getImage, applied to the flux list.
     */
    public ImageFlux getImageFlux(int index) {
        if (EmptyUtils.isEmptyList(imageFluxes)) {
            return null;
        }

        if (imageFluxes.size() > index) {
            return imageFluxes.get(index);
        }

        return null;
    }

    public List<ImageFlux> getImageFluxes() {
        return imageFluxes;
    }

    public List<Images> getImages() {
        return images;
    }

    public String getMessage() {
        return message;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageFluxes(List<ImageFlux> imageFluxes) {
        this.imageFluxes = imageFluxes;
    }

    public void setImages(List<Images> images) {
        this.images = images;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(message);
        dest.writeTypedList(images);
        dest.writeTypedList(imageFluxes);
    }

    public static final Creator<IxveNorItemAd> CREATOR = new Creator<IxveNorItemAd>() {
        @Override
        public IxveNorItemAd createFromParcel(Parcel in) {
            return new IxveNorItemAd(in);
        }

        @Override
        public IxveNorItemAd[] newArray(int size) {
            return new IxveNorItemAd[size];
        }
    };

    public IxveNorItemAd() {
    }

    /**
     * Reads back in the exact order writeToParcel wrote; each list is rebuilt through its element
     * type's CREATOR.
     */
    protected IxveNorItemAd(Parcel in) {
        id = in.readString();
        message = in.readString();
        images = in.createTypedArrayList(Images.CREATOR);
        imageFluxes = in.createTypedArrayList(ImageFlux.CREATOR);
    }
}
