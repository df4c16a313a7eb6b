/*
 * Static setters that write the protected fields of BaseActivity; being in the same package gives
 * them that access. Each setter replaces the field as given, with no null check.
 */
package in.thebase.base.view.activity;

import analytics.AnalyticsManager;

import app.fcm.AnalyticsLogger;

import app.deeplink.MaintenanceGate;

import app.core.ScreenMetrics;

import app.navigation.AppNavigator;

import app.notify.ToolbarController;

public final class BaseActivityAccessor {
    /**
     * Supplies the screen width and height that the menu pane animation uses for its offsets.
     */
    public static void setDrawerController(BaseActivity baseActivity, ScreenMetrics drawerController) {
        baseActivity.drawerController = drawerController;
    }

    public static void setSecondaryHelper(BaseActivity baseActivity, AnalyticsManager secondaryHelper) {
        baseActivity.secondaryHelper = secondaryHelper;
    }

    public static void setAuxController(BaseActivity baseActivity, AnalyticsLogger auxController) {
        baseActivity.auxController = auxController;
    }

    /**
     * showErrorDialog reads this without a null check, so it must be set before a maintenance
     * event with a URL arrives.
     */
    public static void setProgressState(BaseActivity baseActivity, MaintenanceGate progressState) {
        baseActivity.progressState = progressState;
    }

    public static void setWebController(BaseActivity baseActivity, AppNavigator webController) {
        baseActivity.webController = webController;
    }

    /**
     * Setting null makes every toolbar method in BaseActivity return early.
     */
    public static void setToolbarController(BaseActivity baseActivity, ToolbarController toolbarController) {
        baseActivity.toolbarController = toolbarController;
    }
}
