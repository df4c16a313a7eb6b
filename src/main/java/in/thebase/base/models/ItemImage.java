/*
 * Image URLs in up to eight size variants of an item, read from JSON or restored from a Parcel.
 * Three getters each return the first non-empty URL in their own priority order, so callers ask
 * for grid, high or minimum size and never choose a variant themselves. isEmptyImage and the
 * static isEmpty report when no variant is present, and ImageUrlData uses getGridSize and
 * getHighSize to build display URLs.
 */
package in.thebase.base.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.deeplink.EmptyUtils;

public class ItemImage implements Parcelable {

  private String origin;
  private String default_76;
  private String default_146;
  private String default_300;
  private String default_500;
  private String default_640;
  private String sp_480;
  private String sp_640;

  public ItemImage() {
  }

  /**
   * Null counts as empty, so callers can skip a separate null check.
   */
  public static boolean isEmpty(ItemImage itemImage) {
    return itemImage == null ? true : itemImage.isEmptyImage();
  }

  /**
   * A null JSON object gives null rather than an instance with empty fields.
   */
  public static ItemImage newInstance(JSONObject jsonObject) throws JSONException {
    if (jsonObject == null) {
      return null;
    } else {
      return new ItemImage(jsonObject);
    }
  }

  /** sp_480/300/146/76/500/sp_640/640 の優先順で割り当てます。 */
  public String getGridSize() {
    // TextUtils.isEmpty treats null and "" alike, so missing variants are skipped. origin is not a
    // candidate here: with only origin and default_500 set, the result is default_500, and with
    // only origin set, the result is null.
    if (!TextUtils.isEmpty(sp_480)) {
      return sp_480;
    } else if (!TextUtils.isEmpty(default_300)) {
      return default_300;
    } else if (!TextUtils.isEmpty(default_146)) {
      return default_146;
    } else if (!TextUtils.isEmpty(default_76)) {
      return default_76;
    } else if (!TextUtils.isEmpty(default_500)) {
      return default_500;
    } else if (!TextUtils.isEmpty(sp_640)) {
      return sp_640;
    } else if (!TextUtils.isEmpty(default_640)) {
      return default_640;
    } else {
      return null;
    }
  }


  /** sp_640/640/500/sp_480/origin/300/146/76 の優先順で割り当てます。 */
  public String getHighSize() {
    // origin ranks after sp_480 but ahead of the small sizes, e.g. with only origin and
    // default_300 set, origin is returned.
    if (!TextUtils.isEmpty(sp_640)) {
      return sp_640;
    } else if (!TextUtils.isEmpty(default_640)) {
      return default_640;
    } else if (!TextUtils.isEmpty(default_500)) {
      return default_500;
    } else if (!TextUtils.isEmpty(sp_480)) {
      return sp_480;
    } else if (!TextUtils.isEmpty(origin)) {
      return origin;
    } else if (!TextUtils.isEmpty(default_300)){
      return default_300;
    } else if (!TextUtils.isEmpty(default_146)) {
      return default_146;
    } else if (!TextUtils.isEmpty(default_76)) {
      return default_76;
    }else {
      return null;
    }
  }

  /** 146/76/300/sp_480/500/sp_640/640/origin の優先順で割り当てます。 */
  public String getMinSize() {
    // Falls back to larger sizes and finally origin, e.g. with only sp_640 and origin set, sp_640
    // is returned.
    if (!TextUtils.isEmpty(default_146)) {
      return default_146;
    } else if (!TextUtils.isEmpty(default_76)) {
      return default_76;
    } else if (!TextUtils.isEmpty(default_300)) {
      return default_300;
    } else if (!TextUtils.isEmpty(sp_480)) {
      return sp_480;
    } else if (!TextUtils.isEmpty(default_500)) {
      return default_500;
    } else if (!TextUtils.isEmpty(sp_640)) {
      return sp_640;
    } else if (!TextUtils.isEmpty(default_640)) {
      return default_640;
    } else if (!TextUtils.isEmpty(origin)) {
      return origin;
    } else {
      return null;
    }
  }

  public boolean isEmptyImage() {
    // Checks all eight fields, including origin, so an image with only origin set is not empty,
    // even though getGridSize returns null for it.
    return EmptyUtils.allEmpty(
        origin, default_76, default_146, default_300, default_500, default_640, sp_480, sp_640);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("----------").append('\n');
    sb.append("origin[").append(origin).append(']').append('\n');
    sb.append("default_76[").append(default_76).append(']').append('\n');
    sb.append("default_146[").append(default_146).append(']').append('\n');
    sb.append("default_300[").append(default_300).append(']').append('\n');
    sb.append("default_500[").append(default_500).append(']').append('\n');
    sb.append("default_640[").append(default_640).append(']').append('\n');
    sb.append("default_480[").append(sp_480).append(']').append('\n');
    sb.append("default_640[").append(sp_640).append(']').append('\n');
    sb.append("----------");
    return sb.toString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order must match ItemImage(Parcel) exactly, because values are read back by
    // position.
    dest.writeString(origin);
    dest.writeString(default_76);
    dest.writeString(default_146);
    dest.writeString(default_300);
    dest.writeString(default_500);
    dest.writeString(default_640);
    dest.writeString(sp_480);
    dest.writeString(sp_640);
  }

  /**
   * optString turns a missing key into an empty string, so every getter skips that variant.
   */
  private ItemImage(JSONObject jsonObject) throws JSONException {
    this.origin = jsonObject.optString("origin");
    this.default_76 = jsonObject.optString("default_76");
    this.default_146 = jsonObject.optString("default_146");
    this.default_300 = jsonObject.optString("default_300");
    this.default_500 = jsonObject.optString("default_500");
    this.default_640 = jsonObject.optString("default_640");
    this.sp_480 = jsonObject.optString("sp_480");
    this.sp_640 = jsonObject.optString("sp_640");
  }

  /**
   * Reads in writeToParcel's order; a null written for a field comes back as null.
   */
  protected ItemImage(Parcel in) {
    this.origin = in.readString();
    this.default_76 = in.readString();
    this.default_146 = in.readString();
    this.default_300 = in.readString();
    this.default_500 = in.readString();
    this.default_640 = in.readString();
    this.sp_480 = in.readString();
    this.sp_640 = in.readString();
  }

  /**
   * Rebuilds instances from a Parcel through the protected constructor.
   */
  public static final Parcelable.Creator<ItemImage> CREATOR = new Parcelable.Creator<ItemImage>() {
    @Override
    public ItemImage createFromParcel(Parcel source) {
      return new ItemImage(source);
    }

    @Override
    public ItemImage[] newArray(int size) {
      return new ItemImage[size];
    }
  };
}
