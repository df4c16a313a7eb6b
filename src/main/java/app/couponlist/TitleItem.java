/*
 * List cell model for the title pane view type that stores a caller-given span and title text,
 * returned unchanged by getTitle.
 */
package app.couponlist;

import app.ui.recycler.ListItemModel;

import in.thebase.base.R;

public class TitleItem extends ListItemModel {
    public static final int viewType = R.id.recycler_title_pane;

    private String title;

    public TitleItem(int span, String title) {
        super(viewType, span);
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
