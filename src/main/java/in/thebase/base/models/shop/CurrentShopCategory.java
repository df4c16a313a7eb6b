package in.thebase.base.models.shop;

/** 表示中のカテゴリ. */
public class CurrentShopCategory extends ShopCategory {
}
