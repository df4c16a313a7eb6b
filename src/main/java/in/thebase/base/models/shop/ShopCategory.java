/*
 * A read-only view of a category's id and name. The class itself never assigns either field.
 */
package in.thebase.base.models.shop;

/** ショップのカテゴリ. */
public class ShopCategory {

  /** カテゴリID. */
  private String id;
  /** カテゴリ名. */
  private String name;

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }
}
