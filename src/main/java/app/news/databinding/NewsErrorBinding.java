/*
 * Abstract binding for the news error layout that holds the retry button and message text passed
 * in by the generated subclass; it declares no bound variables, so nothing here reacts to data
 * changes.
 */
package app.news.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class NewsErrorBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton retryButton;

    @NonNull
    public final TextView messageText;

    protected NewsErrorBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton retryButton, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.retryButton = retryButton;
        this.messageText = messageText;
    }
}
