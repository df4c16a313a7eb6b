package app.decoration;

import in.thebase.base.R;

/**
 * Blank row of a fixed size in pixels: its height in a vertical list, its width in a horizontal
 * one.
 */
public class SpacerItem extends BaseDataItem {
    public static final int VIEW_TYPE = R.id.recycler_common_spacer;

    private final int size;

    public SpacerItem(int size, int columns) {
        super(VIEW_TYPE);
        this.size = size;
        setColumns(columns);
    }

    public int getSize() {
        return size;
    }
}
