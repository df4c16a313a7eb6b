/*
 * An EditText that keeps at most one watcher registered through setTextWatcher, so repeated calls
 * replace the previous watcher instead of stacking listeners.
 */
package in.thebase.base.view.widget;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class CustomEditText extends AppCompatEditText {
    private TextWatcher textWatcher;

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Custom setting text watcher method to avoid the duplication of the textwatcher
     *
     * @param textWatcher TextWatcher
     */
    public void setTextWatcher(final TextWatcher textWatcher) {
        // Only the watcher stored by an earlier setTextWatcher call is removed; watchers added
        // directly with addTextChangedListener stay registered.
        if (this.textWatcher != null) {
            this.removeTextChangedListener(this.textWatcher);
            this.textWatcher = null;
        }
        this.addTextChangedListener(textWatcher);
        this.textWatcher = textWatcher;
    }
}
