/*
 * Injector that gives ItemReportHelpSheet its app.navigation3 AppNavigator through a direct field
 * write.
 */
package app.item;

import in.thebase.base.contents.item3.ItemReportHelpSheet;

import app.navigation3.AppNavigator;

public final class ItemDetailInjector2 {
  public static void setNavigation(ItemReportHelpSheet instance,
      AppNavigator navigation) {
    instance.navigation = navigation;
  }
}
