/*
 * Holds a news query made of two long bounds, a limit and an image flag. Gson can serialize it,
 * and Android can pass it between components as a Parcelable. writeToParcel and the Parcel
 * constructor must keep the same field order, because a Parcel is read back by position, not by
 * name.
 */
package in.thebase.base.api.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PostNewsGetNewsRequest implements Parcelable{

    private long from;

    private long to;

    private int limit;

    @SerializedName("use_image_flux")
    private int useImageFlux;

    public PostNewsGetNewsRequest() {
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public long getFrom() {
        return from;
    }

    public int getLimit() {
        return limit;
    }

    public long getTo() {
        return to;
    }

    public int getUseImageFlux() {
        return useImageFlux;
    }

    public void setFrom(long from) {
        this.from = from;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setTo(long to) {
        this.to = to;
    }

    public void setUseImageFlux(int useImageFlux) {
        this.useImageFlux = useImageFlux;
    }

    /**
     * Fields are written in the order from, to, limit, useImageFlux. A new field must be appended
     * here and read at the same position in the constructor below, or every later value is read
     * into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.from);
        dest.writeLong(this.to);
        dest.writeInt(this.limit);
        dest.writeInt(this.useImageFlux);
    }

    protected PostNewsGetNewsRequest(Parcel in) {
        this.from = in.readLong();
        this.to = in.readLong();
        this.limit = in.readInt();
        this.useImageFlux = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances. newArray only allocates an
     * empty array of the requested size.
     */
    public static final Parcelable.Creator<PostNewsGetNewsRequest> CREATOR = new Parcelable.Creator<PostNewsGetNewsRequest>() {
        @Override
        public PostNewsGetNewsRequest createFromParcel(Parcel source) {
            return new PostNewsGetNewsRequest(source);
        }

        @Override
        public PostNewsGetNewsRequest[] newArray(int size) {
            return new PostNewsGetNewsRequest[size];
        }
    };
}
