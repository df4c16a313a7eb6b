package ui;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * View binding of an included layout that has no bound views of its own: it only holds the
 * included root.
 */
public final class ShipmentIncludeBinding {

    @NonNull
    private final View rootView;

    private ShipmentIncludeBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    public @NonNull View getRoot() {
        return rootView;
    }

    @NonNull
    public static ShipmentIncludeBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ShipmentIncludeBinding(rootView);
    }
}
