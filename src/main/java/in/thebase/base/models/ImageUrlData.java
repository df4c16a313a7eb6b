/*
 * Immutable image URL plus an optional square resize size for display. Each factory prefers an
 * ImageFlux URL when the flux is non-null and non-empty, with no resize. Otherwise it falls back
 * to a URL taken from the raw string or from an old or new image model. Only the two String-based
 * fallbacks request a resize.
 */
package in.thebase.base.models;

import com.google.gson.Gson;

import app.deeplink.ItemImageUrls;

public class ImageUrlData {
  private final String url;
  private final boolean isNeedResize;
  /**
   * 0 means no resize; any other value sets isNeedResize.
   */
  private final int resizeWH;

  private ImageUrlData(String url) {
    this(url, 0);
  }

  private ImageUrlData(String url, int resizeWH) {
    this.url = url;
    this.resizeWH = resizeWH;
    // Derived once here: flux URLs and model fallbacks pass 0 and give false, while the String
    // fallbacks pass a size from ItemImageUrls and give true.
    this.isNeedResize = resizeWH != 0;
  }

  public static ImageUrlData newInstanceGrid(ImageFlux flux, String imageUrl) {
    if (flux != null && !flux.isEmpty()) {
      return new ImageUrlData(flux.getGridUrlScale());
    } else {
      // Unlike the model overloads, this fallback keeps the raw URL and asks the consumer to
      // resize it to the small size.
      return new ImageUrlData(imageUrl, ItemImageUrls.getSmallSize());
    }
  }

  public static ImageUrlData newInstanceGrid(ImageFlux flux, ItemImageOld oldImage) {
    if (flux != null && !flux.isEmpty()) {
      return new ImageUrlData(flux.getGridUrlScale());
    } else {
      // A null image gives a null url, which isNoImage reports as true.
      if (oldImage == null) {
        return new ImageUrlData(null);
      } else {
        // The grid fallback for an old image uses the large image URL.
        return new ImageUrlData(ItemImageUrls.getLargeImageUrl(oldImage));
      }
    }
  }

  /**
   * サイズを指定しないgrid用
   */
  public static ImageUrlData newInstanceGrid(ImageFlux flux, ItemImage image) {
    if (flux != null && !flux.isEmpty()) {
      return new ImageUrlData(flux.getGridUrlScale());
    } else {
      if (image == null) {
        return new ImageUrlData(null);
      } else {
        // Uses the first non-empty size from ItemImage.getGridSize's priority list, or null if
        // none is set.
        return new ImageUrlData(image.getGridSize());
      }
    }
  }

  /**
   * サイズを指定しないgrid用
   */
  public static ImageUrlData newInstanceGridBlank() {
    return new ImageUrlData(null);
  }

  public static ImageUrlData newInstanceHigh(ImageFlux flux, String imageUrl) {
    if (flux != null && !flux.isEmpty()) {
      return new ImageUrlData(flux.getHighUrlScale());
    } else {
      // The high-resolution fallback resizes the raw URL to the large size.
      return new ImageUrlData(imageUrl, ItemImageUrls.getLargeSize());
    }
  }

  public static ImageUrlData newInstanceHigh(ImageFlux flux, ItemImage image) {
    if (flux != null && !flux.isEmpty()) {
      return new ImageUrlData(flux.getHighUrlScale());
    } else {
      if (image == null) {
        return new ImageUrlData(null);
      } else {
        // getHighSize may return null when every size is empty, which isNoImage then reports as
        // true.
        return new ImageUrlData(image.getHighSize());
      }
    }
  }

  public int getResizeWH() {
    return resizeWH;
  }

  public String getUrl() {
    return url;
  }

  public boolean isNeedResize() {
    return isNeedResize;
  }

  /**
   * True for a null url or one ending in "no_image.png", e.g. ".../no_image.png". An empty string
   * counts as an image.
   */
  public boolean isNoImage() {
    if (url == null) {
      return true;
    } else if (url.endsWith("no_image.png")) {
      return true;
    } else {
      return false;
    }
  }

  @Override
  public String toString() {
    // Serializes the three fields as JSON, e.g. url, isNeedResize and resizeWH, with a new Gson
    // for each call.
    Gson gson = new Gson();
    return gson.toJson(this);
  }
}
