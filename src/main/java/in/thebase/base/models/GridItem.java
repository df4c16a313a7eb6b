/*
 * Item model for grid views. It is built either from item JSON (createInstance(JSONObject)) or
 * from an Item (createInstance(Item)), then passed between Android components as a Parcelable. The
 * two factories fill different fields: only the JSON path sets shop, favorite and visibility, and
 * only the Item path sets imageUrlData and salesStatus. writeToParcel and the Parcel constructor
 * must list fields in the same order, and they carry neither imageUrlData nor salesStatus.
 */
package in.thebase.base.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.deeplink.ItemImageUrls;

public class GridItem implements Parcelable {

  /**
   * JSON keys read by createInstance(JSONObject). "visible_status" and the nested shop keys are
   * written out inline instead.
   */
  protected static final String ID = "id";
  protected static final String NAME = "name";
  protected static final String SHOP_ID = "shop_id";
  protected static final String PRICE = "price";
  protected static final String PROPER_PRICE = "proper_price";
  protected static final String IMAGE = "image";
  protected static final String SHOP = "shop";
  protected static final String STOCK = "stock";
  protected static final String IS_FAVORITE = "is_favorite";
  /**
   * Possible values of visibleStatus that callers can compare with getVisibleStatus.
   */
  public static final String VISIBLE_STATUS_PUBLIC = "public";
  public static final String VISIBLE_STATUS_PRIVATE = "private";
  public static final String VISIBLE_STATUS_REMOVED = "removed";

  public static final Creator<GridItem> CREATOR = new Creator<GridItem>() {
    @Override
    public GridItem createFromParcel(Parcel in) {
      return new GridItem(in);
    }

    @Override
    public GridItem[] newArray(int size) {
      return new GridItem[size];
    }
  };

  private String id;
  private String imageUrl;
  private ImageUrlData imageUrlData;
  private String name;
  private String shopName;
  private String shopId;
  private int price;
  private int properPrice;
  private int stock;
  private boolean isFavorite = false;
  private String visibleStatus;
  /**
   * Stays -1 until setRanking is called; the value travels through the parcel.
   */
  private int ranking = -1;

  /**
   * Set only by createInstance(Item) or setSalesStatus. It is not parcelled, so a copy restored
   * from a Parcel reads 0.
   */
  private int salesStatus;

  public GridItem() {
  }

  /**
   * A null JSON object gives a null item rather than an exception.
   */
  public static GridItem createInstance(JSONObject itemObject) throws JSONException {
    if (itemObject == null) {
      return null;
    }
    String id = itemObject.optString(ID);
    if (id == null) {
      return null;
    }
    GridItem item = new GridItem();
    item.setId(id);
    item.setName(itemObject.optString(NAME));
    // A missing or non-numeric price becomes -1.
    int price = itemObject.optInt(PRICE, -1);
    item.setPrice(price);
    // A missing proper_price becomes -1, which makes isSale false because 0 < -1 does not hold.
    int properPrice = itemObject.optInt(PROPER_PRICE, -1);
    item.setProperPrice(properPrice);
    // A missing stock becomes 0, so isSoldOut reports true for such an item.
    item.setStock(itemObject.optInt(STOCK, 0));
    item.setIsFavorite(itemObject.optBoolean(IS_FAVORITE, false));
    item.setVisibleStatus(itemObject.optString("visible_status"));
    // Shop name and id come from the nested "shop" object and stay null when it is absent.
    JSONObject shop = itemObject.optJSONObject(SHOP);
    if (shop != null) {
      item.setShopName(shop.optString("name"));
      item.setShopId(shop.optString("shop_id"));
    }
    // image1〜image5 のうち最初に取得できた画像を使う
    for (int i = 1; i <= 5; i++) {
      // Keys are built as "image" + i, e.g. "image3". Only JSON objects count; any other value
      // under the key is skipped.
      JSONObject image = itemObject.optJSONObject(IMAGE + i);
      if (image != null) {
        String grid = ItemImageUrls.getImageUrl(new ItemImageOld(image));
        // An image whose URL comes back empty is skipped and the next key is tried. If all five
        // fail, imageUrl stays null, and this path never sets imageUrlData.
        if (!TextUtils.isEmpty(grid)) {
          item.setImageUrl(grid);
          break;
        }
      }
    }
    return item;
  }

  public String getId() {
    return id;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public ImageUrlData getImageUrlData() {
    return imageUrlData;
  }

  public String getName() {
    return name;
  }

  public String getShopName() {
    return shopName;
  }

  public String getShopId() {
    return shopId;
  }

  public int getPrice() {
    return price;
  }

  public int getProperPrice() {
    return properPrice;
  }

  public int getStock() {
    return stock;
  }

  public boolean isFavorite() {
    return isFavorite;
  }

  public String getVisibleStatus() {
    return visibleStatus;
  }

  public int getRanking() {
    return ranking;
  }

  public boolean isSale() {
    // Any positive proper price marks a sale, e.g. 1200 gives true, while 0 or the default -1
    // gives false. The current price is not compared.
    return (0 < properPrice);
  }

  /**
   * Only a stock of exactly 0 counts as sold out; a negative stock does not.
   */
  public boolean isSoldOut() { return getStock() == 0; }

  public void setId(String id) {
    this.id = id;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public void setImageUrlData(ImageUrlData imageUrlData){
    this.imageUrlData = imageUrlData;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setShopName(String shopName) {
    this.shopName = shopName;
  }

  public void setShopId(String shopId) {
    this.shopId = shopId;
  }

  public void setPrice(int price) {
    this.price = price;
  }

  public void setProperPrice(int properPrice) {
    this.properPrice = properPrice;
  }

  public void setStock(int stock) {
    this.stock = stock;
  }

  public void setIsFavorite(boolean isFavorite) {
    this.isFavorite = isFavorite;
  }

  public void setRanking(int ranking) {
    this.ranking = ranking;
  }

  public void setVisibleStatus(String visibleStatus) {
    this.visibleStatus = visibleStatus;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order must match the read order in GridItem(Parcel), because a Parcel has no field
    // names.
    dest.writeString(id);
    dest.writeString(imageUrl);
    dest.writeString(name);
    dest.writeString(shopName);
    dest.writeString(shopId);
    dest.writeInt(price);
    dest.writeInt(properPrice);
    dest.writeInt(stock);
    // The boolean travels as one byte, 1 or 0, and is read back as "!= 0".
    dest.writeByte((byte) (isFavorite ? 1 : 0));
    dest.writeString(visibleStatus);
    dest.writeInt(ranking);
  }

  /**
   * Reads the eleven values in the order writeToParcel wrote them; imageUrlData and salesStatus
   * keep their defaults.
   */
  protected GridItem(Parcel in) {
    id = in.readString();
    imageUrl = in.readString();
    name = in.readString();
    shopName = in.readString();
    shopId = in.readString();
    price = in.readInt();
    properPrice = in.readInt();
    stock = in.readInt();
    isFavorite = in.readByte() != 0;
    visibleStatus = in.readString();
    ranking = in.readInt();
  }

  public int getSalesStatus() {
    return salesStatus;
  }

  public void setSalesStatus(int salesStatus) {
    this.salesStatus = salesStatus;
  }

  /**
   * Copies from an Item, which must be non-null. Shop fields, favorite and visibleStatus are not
   * copied, and ranking stays -1.
   */
  public static GridItem createInstance(Item item) {
    GridItem gridItem = new GridItem();
    gridItem.setId(item.getId());
    gridItem.setImageUrl(item.getCurrentImageGrid());
    // Uses the flux grid URL when the item has non-empty flux data; otherwise it uses the current
    // image URL, resized to the small size.
    gridItem.setImageUrlData(ImageUrlData.newInstanceGrid(item.currentImageFlux(), item.currentImage()));
    gridItem.setName(item.getName());
    gridItem.setPrice(item.getPrice());
    gridItem.setProperPrice(item.getProperPrice());
    gridItem.setStock(item.getStock());
    gridItem.setSalesStatus(item.getSalesStatus());

    return gridItem;
  }

}
