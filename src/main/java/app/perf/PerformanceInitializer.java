/*
 * Constructor-only setup that runs several Firebase Performance calls in sequence on the app's
 * application context, hands a new PerfAppStateListener to aMonitor.j, and starts gauge collection
 * on the SessionManager singleton. The AppStartTrace steps, including the task submitted to
 * backgroundExecutor, run only when remoteConfig is non-null; the other calls run either way.
 */
package app.perf;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.n_2;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.session.SessionManager;

import java.util.concurrent.Executor;

public class PerformanceInitializer {

    public PerformanceInitializer(
            FirebaseApp app,
            n_2 remoteConfig,
            Executor backgroundExecutor
    ) {
        Context context = app.getApplicationContext();
        com.google.firebase.perf.config.a_2.g().O(context);
        com.google.firebase.perf.application.a_2 aMonitor = com.google.firebase.perf.application.a_2.b();
        aMonitor.i(context);
        aMonitor.j(new PerfAppStateListener());
        if (remoteConfig != null) {
            AppStartTrace trace = AppStartTrace.p();
            trace.z(context);
            backgroundExecutor.execute(new AppStartTrace.c_2(trace));
        }
        SessionManager.getInstance().initializeGaugeCollection();
    }
}
