/*
 * Data item carrying the shared empty-item resource id; its protected constructor passes 0 to
 * BaseDataItem.
 */
package app.base.list;

import app.decoration.BaseDataItem;

import in.thebase.base.R;

public class EmptyRecyclerItem extends BaseDataItem {
    public static final int emptyItemId = R.id.recycler_common_empty_item;

    protected EmptyRecyclerItem() {
        super(0);
    }
}
