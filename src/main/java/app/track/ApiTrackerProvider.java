/*
 * Dagger factory that builds a TrackLogSender from a BaseApiTrackService. get pulls a service from
 * the wrapped Provider on each call and passes it to provideTracker, which constructs a new
 * sender, so every get returns a fresh instance. The static create and provideTracker methods let
 * callers use the same wiring without building a factory instance first.
 */
package app.track;

import in.thebase.base.infra.datastore.api.BaseApiTrackService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiTrackerProvider implements Factory {

    private final Provider<BaseApiTrackService> serviceProvider;

    public ApiTrackerProvider(Provider<BaseApiTrackService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static ApiTrackerProvider create(Provider<BaseApiTrackService> serviceProvider) {
        return new ApiTrackerProvider(serviceProvider);
    }

    public static TrackLogSender provideTracker(BaseApiTrackService service) {
        return new TrackLogSender(service);
    }

    @Override
    public TrackLogSender get() {
        return provideTracker(serviceProvider.get());
    }
}
