/*
 * Supplies the AppCompatActivity held by an ActivityModule through the Factory interface: get
 * delegates to the static provideActivity, which asks the module for its activity again on every
 * call instead of caching it.
 */
package activity;

import androidx.appcompat.app.AppCompatActivity;
import dagger.internal.Factory;
import di.runtime.Preconditions;

public final class ActivityProvider implements Factory<AppCompatActivity> {
    private final ActivityModule module;

    public ActivityProvider(ActivityModule module) {
        this.module = module;
    }

    @Override
    public AppCompatActivity get() {
        return provideActivity(module);
    }

    public static ActivityProvider create(ActivityModule module) {
        return new ActivityProvider(module);
    }

    public static AppCompatActivity provideActivity(ActivityModule instance) {
        // A null activity from the module is passed through Preconditions.checkNotNull, not
        // returned silently.
        return Preconditions.checkNotNull(instance.getActivity());
    }
}
