/*
 * Static setter that injects the maintenance gate into a MaintenanceDialogFragment's callback
 * field.
 */
package app.dialogs;

import app.deeplink.MaintenanceGate;

public final class MaintenanceDialogFragmentInjector {

    public static void setCallback(final MaintenanceDialogFragment receiver, MaintenanceGate callback) {
        receiver.callback = callback;
    }
}
