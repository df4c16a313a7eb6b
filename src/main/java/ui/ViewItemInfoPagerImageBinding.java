/*
 * Binds ImageUrlData to the single ImageView in the view_item_info_pager_image layout. Callers
 * create the binding with a static inflate method and then call setImageUrlData, which a subclass
 * implements to update the image. getImageUrlData returns the protected field, marked nullable
 * because it starts unset.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.R;
import in.thebase.base.models.ImageUrlData;

public abstract class ViewItemInfoPagerImageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView image;
    protected ImageUrlData imageUrlData;
    protected ViewItemInfoPagerImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }
    public abstract void setImageUrlData(@Nullable ImageUrlData ImageUrlData);

    @Nullable
    public ImageUrlData getImageUrlData() {
        return imageUrlData;
    }

    @NonNull
    public static ViewItemInfoPagerImageBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component so that callers with no custom binding component can use
        // the three-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewItemInfoPagerImageBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // This overload is the only place that names the layout resource; both inflate paths end
        // here.
        return (ViewItemInfoPagerImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_item_info_pager_image, root, attachToRoot, component);
    }
}
