/*
 * Sets dependencies directly into fields of a HelpInquiryFragment, one static method per field;
 * the two calls are independent and can run in either order.
 */
package app.settings.binding;

import app.navigation.AppNavigator;
import in.thebase.base.contents.settings.help_inquiry.HelpInquiryFragment;
import in.thebase.base.infra.repository.RemoteConfigRepository;

public final class SettingsBinder {

    public static void injectRepository(HelpInquiryFragment helpInquiryFragment, RemoteConfigRepository remoteConfigRepository) {
        // Plain assignment: any earlier value is replaced, and a null argument is stored as is.
        helpInquiryFragment.remoteConfigRepository = remoteConfigRepository;
    }

    public static void injectInquiryHandler(HelpInquiryFragment helpInquiryFragment, AppNavigator appNavigator) {
        helpInquiryFragment.navigator = appNavigator;
    }
}
