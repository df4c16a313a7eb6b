package in.thebase.base.models.shop;

/** カテゴリ情報の基底. */
public class RootShopCategory {
}
