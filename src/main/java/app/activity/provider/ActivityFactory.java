package app.activity.provider;

import androidx.appcompat.app.AppCompatActivity;
import app.inject.activity.ActivityHolder;

public final class ActivityFactory implements dagger.internal.Factory {
    private final ActivityHolder holder;

    public ActivityFactory(final ActivityHolder holder) {
        this.holder = holder;
    }

    public static ActivityFactory create(final ActivityHolder holder) {
        return new ActivityFactory(holder);
    }

    /**
     * Passes the holder's activity through Preconditions.checkProvidesNotNull before returning it. get() repeats this on
     * every call instead of caching.
     */
    public static AppCompatActivity provideActivity(final ActivityHolder holder) {
        //noinspection UnnecessaryLocalVariable
        final AppCompatActivity activity = di.runtime.Preconditions.checkProvidesNotNull(holder.getActivity());
        return activity;
    }

    @Override
    public AppCompatActivity get() {
        return provideActivity(holder);
    }
}
