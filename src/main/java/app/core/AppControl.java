/*
 * Offers process and thread helpers: ending the current process, telling whether the calling
 * thread is off the main Looper, and sending an activity's task to the back.
 */
package app.core;

import android.app.Activity;
import android.os.Looper;

import androidx.annotation.NonNull;

public final class AppControl {

    public static void killProcess() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static boolean isNotMainThread() {
        return !isMainThread();
    }

    private static boolean isMainThread() {
        // A thread with no Looper gets null here, which never equals the main Looper, so it counts
        // as not main.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void moveToBackground(@NonNull Activity theActivity) {
        theActivity.moveTaskToBack(true);
    }

}
