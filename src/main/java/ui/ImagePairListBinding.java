/*
 * Exposes the views of a layout made of a top block and a bottom block, each an image and a text
 * inside a relative layout, plus a footer linear layout, and keeps a slot for an
 * ItemInfoTopViewModel. Concrete subclasses receive the views from the inflated layout and must
 * implement the setter that applies the view model.
 */
package ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.item.ItemInfoTopViewModel;

public abstract class ImagePairListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageTop;

    @NonNull
    public final TextView textTop;

    @NonNull
    public final RelativeLayout layoutTop;

    @NonNull
    public final ImageView imageBottom;

    @NonNull
    public final TextView textBottom;

    @NonNull
    public final RelativeLayout layoutBottom;

    @NonNull
    public final LinearLayout layoutFooter;
    /**
     * Stays null until a subclass assigns it; this class offers no getter, so only subclasses read
     * it.
     */
    protected ItemInfoTopViewModel itemViewModel;

    public abstract void setItemViewModel(@Nullable ItemInfoTopViewModel itemViewModel);

    protected ImagePairListBinding(Object lifecycle, View root, int localFieldCount,
                                   ImageView imageTop, TextView textTop, RelativeLayout layoutTop,
                                   ImageView imageBottom, TextView textBottom, RelativeLayout layoutBottom,
                                   LinearLayout layoutFooter) {
        super(lifecycle, root, localFieldCount);
        this.imageTop = imageTop;
        this.textTop = textTop;
        this.layoutTop = layoutTop;
        this.imageBottom = imageBottom;
        this.textBottom = textBottom;
        this.layoutBottom = layoutBottom;
        this.layoutFooter = layoutFooter;
    }
}
