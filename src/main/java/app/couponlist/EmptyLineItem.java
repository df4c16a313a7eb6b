/*
 * List cell model for the common empty-line view type that carries a caller-chosen index; ofIndex
 * fixes the span at 1, while of lets the caller set it.
 */
package app.couponlist;

import app.ui.recycler.ListItemModel;

import in.thebase.base.R;

public class EmptyLineItem extends ListItemModel {
    public static final int viewType = R.id.recycler_common_empty_line;

    private int index;

    private EmptyLineItem(int span, int i) {
        super(viewType, span);
        index = i;
    }

    public static EmptyLineItem ofIndex(int i) {
        return new EmptyLineItem(1, i);
    }

    public static EmptyLineItem of(int span, int i) {
        return new EmptyLineItem(span, i);
    }

    public int getIndex() {
        return index;
    }
}
