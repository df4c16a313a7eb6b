package in.thebase.base.view.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher that hands the whole new text to onTextChanged(String) after each edit.
 */
public interface TextChangedListener extends TextWatcher {

    void onTextChanged(String value);

    @Override
    default void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    default void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    default void afterTextChanged(Editable s) {
        onTextChanged(s == null ? null : s.toString());
    }
}
