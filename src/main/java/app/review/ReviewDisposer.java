/*
 * Holds the AppNavigator it was built with, and ReviewListViewModel.dispose calls its dispose
 * method.
 */
package app.review;

import app.navigation.AppNavigator;

public class ReviewDisposer {
    private final AppNavigator api;

    public ReviewDisposer(AppNavigator api) {
        this.api = api;
    }

    public void dispose() {

    }
}
