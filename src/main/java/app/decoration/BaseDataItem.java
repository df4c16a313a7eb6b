package app.decoration;

/**
 * One row of a BaseItemAdapter list. The view type picks the holder; columns is the row's span in
 * a grid (1 unless set).
 */
public abstract class BaseDataItem {

    private final int viewType;
    private int columns = 1;

    protected BaseDataItem(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }

    public int getColumns() {
        return columns;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }
}
