package app.core;

/**
 * Holds the name of the screen last tracked; AnalyticsManager sets it and the request headers
 * read it.
 */
public class ScreenTracker {

    private String screen;

    public String getScreen() {
        return screen;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }
}
