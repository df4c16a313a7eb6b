package app.shop.items;

import app.decoration.BaseDataItem;

import in.thebase.base.R;

/**
 * One text row of a menu or choice list. The id tells the rows apart when one is picked.
 */
public class SubjectItem extends BaseDataItem {
    public static final int VIEW_TYPE = R.id.recycler_common_text;

    private final int id;
    private final String text;

    public SubjectItem(String text) {
        this(0, text);
    }

    public SubjectItem(int id, String text) {
        super(VIEW_TYPE);
        this.id = id;
        this.text = text;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
