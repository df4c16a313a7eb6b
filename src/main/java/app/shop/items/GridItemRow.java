package app.shop.items;

import androidx.annotation.NonNull;

import in.thebase.base.R;
import in.thebase.base.models.GridItem;
import in.thebase.base.models.Item;

import java.util.ArrayList;
import java.util.List;

import app.analytics.AnalyticsEvent;
import app.decoration.BaseDataItem;

/**
 * One item card of a shop's item grid. The click and favourite events are sent by the card when
 * they are given; rows made by toRows carry none.
 */
public class GridItemRow extends BaseDataItem {
    public static final int VIEW_TYPE = R.id.recycler_grid_item_row;

    private final GridItem item;
    private final AnalyticsEvent fbClickData;
    private final AnalyticsEvent fbFavData;

    public GridItemRow(@NonNull GridItem item, AnalyticsEvent fbClickData, AnalyticsEvent fbFavData) {
        super(VIEW_TYPE);
        this.item = item;
        this.fbClickData = fbClickData;
        this.fbFavData = fbFavData;
    }

    /**
     * One row per item, in the order given.
     */
    @NonNull
    public static List<GridItemRow> toRows(@NonNull List<Item> items) {
        List<GridItemRow> rows = new ArrayList<>();
        for (Item item : items) {
            rows.add(new GridItemRow(GridItem.createInstance(item), null, null));
        }
        return rows;
    }

    @NonNull
    public GridItem getData() {
        return item;
    }

    @NonNull
    public GridItem getItem() {
        return item;
    }

    public String getItemId() {
        return item.getId();
    }

    public AnalyticsEvent getFbClickData() {
        return fbClickData;
    }

    public AnalyticsEvent getFbFavData() {
        return fbFavData;
    }
}
