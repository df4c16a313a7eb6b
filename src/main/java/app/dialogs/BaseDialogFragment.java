package app.dialogs;

import androidx.annotation.NonNull;
import androidx.fragment.app.l_2;

import in.thebase.base.view.activity.BaseActivity;

import app.deeplink.AppUtils;
import app.di2.FragmentInjector;
import app.di2.FragmentModule;

public class BaseDialogFragment extends l_2 {

    private FragmentInjector presenter;

    /**
     * Throws ClassCastException if P() is not a BaseActivity.
     */
    protected BaseActivity getBaseActivity() {
        return (BaseActivity) P();
    }

    @NonNull
    public FragmentInjector getPresenter() {
        // Created on first use and then cached, so every call returns the same injector.
        if (presenter == null) {
            presenter = AppUtils.getActivityComponent(P()).createFragmentInjector(new FragmentModule(this));
        }
        return presenter;
    }
}
