/*
 * Gives dialogs a lazily built FragmentInjector: the first getPresenter call creates it from the
 * host activity's component with a FragmentModule for this fragment, and later calls return the
 * cached instance.
 */
package app.dialogs;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import in.thebase.base.view.activity.BaseActivity;

import app.deeplink.AppUtils;
import app.di2.FragmentInjector;
import app.di2.FragmentModule;

public class BaseDialogFragment extends DialogFragment {

    private FragmentInjector presenter;

    /**
     * Throws ClassCastException if getActivity() is not a BaseActivity.
     */
    protected BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    @NonNull
    public FragmentInjector getPresenter() {
        if (presenter == null) {
            presenter = AppUtils.getActivityComponent(getActivity()).createFragmentComponent(new FragmentModule(this));
        }
        return presenter;
    }
}
