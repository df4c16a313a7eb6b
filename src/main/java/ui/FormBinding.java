/*
 * Holds the views of a form layout: one editable text field, one image and four text views, all
 * passed in at construction and kept in final fields. Concrete subclasses must implement
 * setEditing.
 */
package ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class FormBinding extends ViewDataBinding {

    /**
     * Hands bindingComponent, root and localFieldCount to ViewDataBinding, then stores each view;
     * the fields are final, so a binding never switches to other views later.
     */
    protected FormBinding(Object bindingComponent, View root, int localFieldCount, AppCompatEditText editFolderName, AppCompatImageView imageItem, AppCompatTextView tvErrorText, AppCompatTextView subtitleText, AppCompatTextView bodyText, AppCompatTextView tvItemName) {
        super(bindingComponent, root, localFieldCount);
        this.editFolderName = editFolderName;
        this.imageItem = imageItem;
        this.tvErrorText = tvErrorText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.tvItemName = tvItemName;
    }

    public abstract void setEditing(boolean editing);

    @NonNull
    public final AppCompatEditText editFolderName;

    @NonNull
    public final AppCompatImageView imageItem;

    @NonNull
    public final AppCompatTextView tvErrorText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView bodyText;

    @NonNull
    public final AppCompatTextView tvItemName;

    /**
     * Never assigned in this class, so it starts false until a subclass sets it.
     */
    protected boolean mEditing;

}
