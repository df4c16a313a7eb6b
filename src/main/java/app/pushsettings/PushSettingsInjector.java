/*
 * Static setters that write already-built dependencies straight into PushSettingsFragment fields,
 * which must therefore be reachable from this package. Each setter overwrites one field with the
 * given value, null included. The setter names do not follow the field names; for example,
 * setPushChannel fills baseBuildConfig and setPushBadge fills pushHelper.
 */
package app.pushsettings;

import analytics.AnalyticsManager;

import app.navigation3.AppNavigator;
import app.provider.PushSettingsRepository;
import app.push.PushNotifier;
import config.EnvironmentConfig;

import in.thebase.base.contents.settings.push_settings.PushSettingsFragment;

public final class PushSettingsInjector {

    public static void setPushGroup(PushSettingsFragment instance, AnalyticsManager appHelper) {
        instance.appHelper = appHelper;
    }

    public static void setPushChannel(PushSettingsFragment instance, EnvironmentConfig baseBuildConfig) {
        instance.baseBuildConfig = baseBuildConfig;
    }

    /**
     * The navigator here is the app.navigation3 AppNavigator.
     */
    public static void setPushSound(PushSettingsFragment instance, AppNavigator navigation) {
        instance.navigation = navigation;
    }

    public static void setPushBadge(PushSettingsFragment instance, PushNotifier pushHelper) {
        instance.pushHelper = pushHelper;
    }

    public static void setPushPreview(PushSettingsFragment instance, PushSettingsRepository pushSettingsRepository) {
        instance.pushSettingsRepository = pushSettingsRepository;
    }
}
