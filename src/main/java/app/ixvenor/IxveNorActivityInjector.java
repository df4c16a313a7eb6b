/*
 * Writes a NotificationPrefs into the activity's viewModelFactory field, and a later call
 * overwrites it.
 */
package app.ixvenor;

import in.thebase.base.contents.shop_push.IxveNorActivity;

import app.prefs.NotificationPrefs;

public final class IxveNorActivityInjector {

    public static void setPresenter(IxveNorActivity instance, NotificationPrefs viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

}
