/*
 * Holds the icon, title and subtitle views of a favorite-folder list row, plus the
 * FavoriteFolderSelectViewData bound to them. A concrete subclass implements setViewModel, which
 * stores the model and pushes its values into the three views. getViewModel only hands back
 * whatever was stored last. The static inflate methods build the row from the
 * view_list_favorite_holder layout and return it as this binding type.
 */
package ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.order.view.FavoriteFolderSelectViewData;

public abstract class FavoriteHolderBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView mIconView;
    @NonNull
    public final AppCompatTextView mTitleText;
    @NonNull
    public final AppCompatTextView mSubtitleText;
    /**
     * Stays null until a subclass's setViewModel writes it, so getViewModel returns null on a
     * fresh binding.
     */
    protected FavoriteFolderSelectViewData mViewModel;
    protected FavoriteHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView mIconView
        , AppCompatTextView mTitleText
        , AppCompatTextView mSubtitleText
        ) {
        // Hands the component, root view and count of observed local fields to the data binding
        // base before the view fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.mIconView = mIconView;
        this.mTitleText = mTitleText;
        this.mSubtitleText = mSubtitleText;
    }
    public abstract void setViewModel(@Nullable FavoriteFolderSelectViewData ViewModel);

    public FavoriteFolderSelectViewData getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FavoriteHolderBinding inflate(@NonNull android.view.LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FavoriteHolderBinding inflate(@NonNull android.view.LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates the layout and casts the resulting binding, so that layout's binding class must
        // extend this one. If attachToRoot is true, the row is also added to root.
        return (FavoriteHolderBinding)ViewDataBinding.inflateInternal(inflater, in.thebase.base.R.layout.view_list_favorite_holder, root, attachToRoot, bindingComponent);
    }
}
