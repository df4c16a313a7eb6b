/*
 * Accumulates notification id strings; add is synchronized, while getIds returns the live list
 * without locking.
 */
package in.thebase.base.models;

import java.util.ArrayList;
import java.util.List;

public class ShopNotificationIds {

    private final List<String> ids = new ArrayList<>();

    synchronized public void add(String id) {
        ids.add(id);
    }

    public List<String> getIds() {
        return ids;
    }
}
