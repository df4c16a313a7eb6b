/*
 * Base model for list rows: it stores a start value and a span, and the one-argument constructor
 * fixes the span at 1.
 */
package app.ui.recycler;

public abstract class ListItemModel extends androidx.databinding.BaseObservable {
    protected final int span;
    protected int start;

    protected ListItemModel(int start) {
        this(start, 1);
    }

    public int getSpan() {
        return span;
    }

    public int getStart() {
        return start;
    }

    protected ListItemModel(int start, int span) {
        this.start = start;
        this.span = span;
    }
}
