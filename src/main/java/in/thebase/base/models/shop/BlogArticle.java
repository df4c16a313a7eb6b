/*
 * Holds one blog article and maps the JSON keys image_flux_url and is_pinned for Gson through
 * SerializedName. As a Parcelable it can pass between Android components: writeToParcel and the
 * Parcel constructor must handle the fields in the same order, and CREATOR rebuilds instances
 * through that constructor.
 */
package in.thebase.base.models.shop;

import android.os.Parcel;
import android.os.Parcelable;

import in.thebase.base.models.ImageFlux;

import com.google.gson.annotations.SerializedName;

/**
 * 記事管理の記事データ.
 */
public class BlogArticle implements Parcelable {

  /** ID. */
  private int id;

  /** タイトル. */
  private String title;

  /** 公開日時. */
  private long published;

  /** 記事に紐付いている画像のURL. */
  private String image;

  /** 記事に紐付いている画像 (ImageFlux). */
  @SerializedName("image_flux_url")
  private ImageFlux imageFlux;

  /** 記事のURL. */
  private String url;

  /** 固定表示フラグ. */
  @SerializedName("is_pinned")
  private boolean pinned;

  @Override public int describeContents() {
    return 0;
  }

  public String getImage() {
    return image;
  }

  public ImageFlux getImageFlux() {
    return imageFlux;
  }

  public long getPublished() {
    return published;
  }

  public String getTitle() {
    return title;
  }

  public String getUrl() {
    return url;
  }

  public boolean isPinned() {
    return pinned;
  }

  /**
   * Writes id, title, image, imageFlux, published, url and pinned in that order. The protected
   * constructor reads them back in the same order, so adding or reordering a field means changing
   * both.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.id);
    dest.writeString(this.title);
    dest.writeString(this.image);
    dest.writeParcelable(this.imageFlux, flags);
    dest.writeLong(this.published);
    dest.writeString(this.url);
    // pinned is stored as 1 or 0, and the constructor treats only 1 as true.
    dest.writeInt(this.pinned ? 1 : 0);
  }

  public BlogArticle() {}

  protected BlogArticle(Parcel in) {
    this.id = in.readInt();
    this.title = in.readString();
    this.image = in.readString();
    // The ImageFlux class loader lets readParcelable find that type's CREATOR.
    this.imageFlux = in.readParcelable(ImageFlux.class.getClassLoader());
    this.published = in.readLong();
    this.url = in.readString();
    this.pinned = in.readInt() == 1;
  }

  public static final Creator<BlogArticle> CREATOR = new Creator<BlogArticle>() {
    @Override public BlogArticle createFromParcel(Parcel source) {
      return new BlogArticle(source);
    }

    @Override public BlogArticle[] newArray(int size) {
      return new BlogArticle[size];
    }
  };

}
