package app.core;

import android.app.Application;
import android.util.DisplayMetrics;

/**
 * The device screen's size in pixels, read from the application's display metrics on each call,
 * so a rotation is seen at once.
 */
public class ScreenMetrics {

    private final Application application;

    public ScreenMetrics(Application application) {
        this.application = application;
    }

    public int getScreenWidth() {
        return metrics().widthPixels;
    }

    public int getScreenHeight() {
        return metrics().heightPixels;
    }

    /**
     * Width of one of {@code columns} equal columns across the screen, with {@code gaps} spaces of
     * {@code space} pixels between and around them.
     */
    public int calculateColumnWidth(int columns, int space, int gaps) {
        return (getScreenWidth() - space * gaps) / columns;
    }

    private DisplayMetrics metrics() {
        return application.getResources().getDisplayMetrics();
    }
}
