/*
 * Abstract data binding that groups an icon image, title and subtitle texts and a RecyclerView
 * from one layout. It declares no variables and no inflate methods, so instances come only from a
 * concrete subclass.
 */
package ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageTextRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * recyclerView comes before subtitleText here, unlike the field order, so subclasses must pass
     * the views in this order.
     */
    protected ImageTextRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView iconImage, AppCompatTextView titleText, RecyclerView recyclerView,
        AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.subtitleText = subtitleText;
    }
}
