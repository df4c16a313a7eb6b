/*
 * Writes a CompositeDisposable and a PrivacyPolicyViewModel straight into a
 * PrivacyPolicyFragment's fields, one static method per field, with no checks, so the fragment
 * sees whatever value, null included, was last passed.
 */
package privacypolicy;

import io.reactivex.disposables.CompositeDisposable;

import in.thebase.base.contents.shop.privacy_policy.PrivacyPolicyFragment;
import in.thebase.base.contents.shop.privacy_policy.PrivacyPolicyViewModel;

public final class PrivacyPolicyFieldSetter {

    public static void bindPolicyState(PrivacyPolicyFragment instance, CompositeDisposable state) {
        instance.compositeDisposable = state;
    }

    public static void bindPolicyView(PrivacyPolicyFragment instance, PrivacyPolicyViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
