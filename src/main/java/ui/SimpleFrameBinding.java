/*
 * Wraps a layout whose binding exposes only its FrameLayout root.
 */
package ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public final class SimpleFrameBinding {

    @NonNull
    private final FrameLayout rootView;

    private SimpleFrameBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    public @NonNull FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleFrameBinding bind(@NonNull View rootView) {
        // The null check is explicit because the annotation is not enforced at runtime; a root
        // that is not a FrameLayout fails at the cast instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new SimpleFrameBinding((FrameLayout) rootView);
    }
}
