/*
 * Single-span list cell model for the common empty-row view type holding a caller-supplied index;
 * the private constructor leaves ofIndex as the only way to build one.
 */
package app.couponlist;

import app.ui.recycler.ListItemModel;

import in.thebase.base.R;

public class EmptyRowItem extends ListItemModel {

    public static final int viewType = R.id.recycler_common_empty_row;

    private int index;

    private EmptyRowItem(int span, int i) {
        super(viewType, span);
        index = i;
    }

    public static EmptyRowItem ofIndex(int i) {
        return new EmptyRowItem(1, i);
    }

    public int getIndex() {
        return index;
    }
}
