package ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for form layouts that expose six views. Subclasses implement setEditing and keep the value
 * in mEditing.
 */
public abstract class FormBinding extends ViewDataBinding {

    /**
     * localFieldCount is passed through as the number of observable slots the subclass registers.
     */
    protected FormBinding(Object bindingComponent, View root, int localFieldCount, AppCompatEditText editText, AppCompatImageView imageView, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView bodyText, AppCompatTextView captionText) {
        super(bindingComponent, root, localFieldCount);
        this.editText = editText;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.captionText = captionText;
    }

    public abstract void setEditing(boolean editing);

    @NonNull
    public final AppCompatEditText editText;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView bodyText;

    @NonNull
    public final AppCompatTextView captionText;

    protected boolean mEditing;

}
