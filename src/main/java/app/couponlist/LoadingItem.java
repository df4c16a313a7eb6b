/*
 * List cell model whose only state is the span passed to ListItemModel together with the shared
 * loading view type.
 */
package app.couponlist;

import app.ui.recycler.ListItemModel;

import in.thebase.base.R;

/**
 * リスト読込ロード中を表示するアイテム。
 */
public class LoadingItem extends ListItemModel {
    public static final int viewType = R.id.recycler_common_loading;

    /**
     * Constructor
     */
    public LoadingItem(int span) {
        super(viewType, span);
    }
}
