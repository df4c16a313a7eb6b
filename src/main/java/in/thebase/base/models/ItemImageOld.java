/*
 * Older image format with public final URL fields for eight size variants, keyed by the string
 * constants. Instances come from a JSON object, from a JSON array through getArrayInstance, or
 * from a Parcel. GridItem and ImageUrlData pass them to ItemImageUrls to pick a URL.
 */
package in.thebase.base.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.deeplink.AppLog;
import app.deeplink.EmptyUtils;

public class ItemImageOld implements Parcelable {

  public static final String WH480 = "wh_480";
  public static final String WH640 = "wh_640";
  public static final String ORIGIN = "origin";
  public static final String W76 = "w_76";
  public static final String W146 = "w_146";
  public static final String W300 = "w_300";
  public static final String W500 = "w_500";
  public static final String W640 = "w_640";
  public static final int WH480_LINE = 480;
  public static final int WH640_LINE = 640;
  public static final int W76_LINE = 76;
  public static final int W146_LINE = 146;
  public static final int W300_LINE = 300;
  public static final int W500_LINE = 500;
  public static final int W640_LINE = 640;

  public final String origin;
  public final String w_76;
  public final String w_146;
  public final String w_300;
  public final String w_500;
  public final String w_640;
  public final String wh_480;
  public final String wh_640;

  /**
   * optString gives an empty string for a missing key, so fields built from JSON are never null.
   */
  public ItemImageOld(JSONObject jsonObject) throws JSONException {
    this.origin = jsonObject.optString(ORIGIN);

    this.w_76 = jsonObject.optString(W76);
    this.w_146 = jsonObject.optString(W146);
    this.w_300 = jsonObject.optString(W300);
    this.w_500 = jsonObject.optString(W500);
    this.w_640 = jsonObject.optString(W640);

    this.wh_480 = jsonObject.optString(WH480);
    this.wh_640 = jsonObject.optString(WH640);
  }

  /**
   * An element that is not a JSON object raises JSONException, which stops the loop. Items parsed
   * before it are kept, e.g. [obj, obj, 5] gives a list of two. A null array is not handled here.
   */
  public static List<ItemImageOld> getArrayInstance(JSONArray itemImageArray) {
    List<ItemImageOld> itemImages = new ArrayList<ItemImageOld>();

    try {
      for (int i = 0; i < itemImageArray.length(); i++) {
        itemImages.add(getInstance(itemImageArray.getJSONObject(i)));
      }
    } catch (JSONException e) {
      // The error is only logged at verbose level; the caller still gets the partial list.
      AppLog.logVerbose("ItemImage", e.getLocalizedMessage());
    }
    return itemImages;
  }

  /**
   * Returns null only when the constructor throws, so callers in a list may receive a null
   * element.
   */
  public static ItemImageOld getInstance(JSONObject jsonObject) {
    try {
      return new ItemImageOld(jsonObject);
    } catch (JSONException e) {
      AppLog.logVerbose("ItemImage", e.getLocalizedMessage());
    }
    return null;
  }

  public boolean isAllNull() {
    // Covers all eight fields, including origin.
    return EmptyUtils.allEmpty(origin, w_76, w_146, w_300, w_500, w_640, wh_480, wh_640);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("---------------").append('\n');
    sb.append("origin[").append(origin).append(']').append('\n');
    sb.append("wh_480[").append(wh_480).append(']').append('\n');
    sb.append("wh_640[").append(wh_640).append(']').append('\n');
    sb.append("w_76[").append(w_76).append(']').append('\n');
    sb.append("w_146[").append(w_146).append(']').append('\n');
    sb.append("w_300[").append(w_300).append(']').append('\n');
    sb.append("w_500[").append(w_500).append(']').append('\n');
    sb.append("w_640[").append(w_640).append(']');
    sb.append("---------------");
    return sb.toString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The field order must match ItemImageOld(Parcel), which reads by position.
    dest.writeString(this.origin);
    dest.writeString(this.w_76);
    dest.writeString(this.w_146);
    dest.writeString(this.w_300);
    dest.writeString(this.w_500);
    dest.writeString(this.w_640);
    dest.writeString(this.wh_480);
    dest.writeString(this.wh_640);
  }

  /**
   * Reads the eight strings in the same order writeToParcel wrote them.
   */
  protected ItemImageOld(Parcel in) {
    this.origin = in.readString();
    this.w_76 = in.readString();
    this.w_146 = in.readString();
    this.w_300 = in.readString();
    this.w_500 = in.readString();
    this.w_640 = in.readString();
    this.wh_480 = in.readString();
    this.wh_640 = in.readString();
  }

  public static final Creator<ItemImageOld> CREATOR = new Creator<ItemImageOld>() {
    @Override
    public ItemImageOld createFromParcel(Parcel source) {
      return new ItemImageOld(source);
    }

    @Override
    public ItemImageOld[] newArray(int size) {
      return new ItemImageOld[size];
    }
  };
}
