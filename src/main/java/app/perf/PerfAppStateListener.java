/*
 * Implements the single callback a(); each call tries to get the PerformanceMonitor instance and
 * logs a warning instead of throwing while FirebaseApp is uninitialized. PerformanceInitializer
 * hands one to aMonitor.j.
 */
package app.perf;

import logging.PerfLogger;

public final class PerfAppStateListener implements com.google.firebase.perf.application.a_2.a_3 {

    private static final PerfLogger logger = PerfLogger.getInstance();

    @Override
    public void a() {
        try {
            // Fails while FirebaseApp is not initialized yet.
            PerformanceMonitor.getInstance();
        } catch (IllegalStateException ex) {
            logger.warn("FirebaseApp is not initialized. Firebase Performance will not be collecting any " +
                    "performance metrics until initialized. %s", ex);
        }
    }
}
