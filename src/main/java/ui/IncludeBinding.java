package ui;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * View binding of an included layout that has no bound views of its own: it only holds the
 * included root.
 */
public final class IncludeBinding {

    @NonNull
    private final View rootView;

    private IncludeBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    public @NonNull View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new IncludeBinding(rootView);
    }
}
