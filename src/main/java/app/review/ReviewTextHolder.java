/*
 * Holds an observable string for the review screen's message text. ReviewListViewModel.onError
 * writes the error message here through setText, and getText returns the observable field itself
 * for binding.
 */
package app.review;

import app.navigation.AppNavigator;

public class ReviewTextHolder {
    private final androidx.databinding.ObservableField<String> text = new androidx.databinding.ObservableField<>();
    private final AppNavigator api;

    public ReviewTextHolder(AppNavigator api) {
        this.api = api;
    }

    public androidx.databinding.ObservableField<String> getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text.set(text);
    }
}
