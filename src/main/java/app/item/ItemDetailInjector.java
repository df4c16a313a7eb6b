/*
 * Injector for ItemReportFragment. setNavigator stores a NotificationPrefs in the field
 * imageLoader, and setBaseClient stores the BaseClient.
 */
package app.item;

import in.thebase.base.api.BaseClient;
import in.thebase.base.contents.item3.ItemReportFragment;

import app.prefs.NotificationPrefs;

public final class ItemDetailInjector {
  public static void setNavigator(ItemReportFragment instance,
      NotificationPrefs analyticsTracker) {
    instance.imageLoader = analyticsTracker;
  }

  public static void setBaseClient(ItemReportFragment instance,
      BaseClient client) {
    instance.baseClient = client;
  }
}
