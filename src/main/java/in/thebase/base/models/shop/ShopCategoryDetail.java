/*
 * Groups a category with its parent, its siblings and its children, plus whatever RootShopCategory
 * adds, through plain getters and setters; toString renders the whole object as JSON.
 */
package in.thebase.base.models.shop;

import com.google.gson.Gson;

import java.util.List;

/** カテゴリ詳細. */
public class ShopCategoryDetail extends RootShopCategory {

  /** 親カテゴリ. */
  private ShopCategory parent;
  /** 現在のカテゴリ. */
  private CurrentShopCategory current;
  /** 同階層のカテゴリ. */
  private List<ShopCategory> siblings;
  /** 子カテゴリ. */
  private List<ShopCategory> children;

  public List<ShopCategory> getChildren() {
    return children;
  }

  public CurrentShopCategory getCurrent() {
    return current;
  }

  public ShopCategory getParent() {
    return parent;
  }

  public List<ShopCategory> getSiblings() {
    return siblings;
  }

  public void setChildren(List<ShopCategory> children) {
    this.children = children;
  }

  public void setCurrent(CurrentShopCategory current) {
    this.current = current;
  }

  public void setParent(ShopCategory parent) {
    this.parent = parent;
  }

  public void setSiblings(List<ShopCategory> siblings) {
    this.siblings = siblings;
  }

  /**
   * Builds a new Gson on each call and serializes every non-null field, including those inherited
   * from RootShopCategory, so the output can grow long for large child or sibling lists.
   */
  @Override public String toString() {
    final Gson gson = new Gson();
    return gson.toJson(this);
  }

}
