/*
 * Binds a FavoriteViewModel2 to a small favorite button: a FrameLayout root holding one icon
 * ImageView. Model property callbacks and setModel OR bits into dirtyFlags under the instance
 * lock. executeBindings snapshots and clears those bits and, mask by mask, reads the favorited and
 * pending-update getters, then sets the icon, the root's click listener and its visibility. The
 * favorited state decides whether clicks go to onFavoriteClick or onUnfavoriteClick, each through
 * a listener object that is created on first use and reused.
 */
package ui;

import androidx.annotation.Nullable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BR;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import app.couponlist.FavoriteViewModel2;
import in.thebase.base.R;
import androidx.appcompat.content.res.AppCompatResources;

public class ViewFavButtonMiniBindingImpl extends AvatarImageBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private ViewFavButtonMiniBindingImpl.ActionClickListener actionListener;

  private ViewFavButtonMiniBindingImpl.ToggleClickListener toggleListener;

  @NonNull
  private final FrameLayout frameLayout;

  /**
   * Bits: 0x1 model or favorited, 0x2 inStock, 0x4 pendingUpdate, 0x8 full invalidate. The start
   * value of -1 leaves everything dirty for the first pass. executeBindings adds 0x10 or 0x20
   * locally to pick a listener.
   */
  private long dirtyFlags = -1L;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the model registered in setModel.
        return onFieldChange((FavoriteViewModel2) object, fieldId);
    }
    return false;
  }

  private boolean onFieldChange(FavoriteViewModel2 model, int fieldId) {
    // Only these three field ids mark bits. Any other id, a whole-object change included, returns
    // false and schedules no rebind.
    switch (fieldId) {
      case BR.favorited: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
      // inStock is never read in executeBindings, but its bit is in mask 0xb, so a stock change
      // rebinds the icon and click listener.
      case BR.inStock: {
        synchronized(this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
      case BR.pendingUpdate: {
        synchronized(this) {
          dirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  public ViewFavButtonMiniBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
      // Two views are mapped: slot 0 is the FrameLayout root and slot 1 the icon.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ViewFavButtonMiniBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 1
      , (ImageView) bindings[1]
      );
    this.image.setTag(null);
    this.frameLayout = (FrameLayout) bindings[0];
    this.frameLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 is in both masks 0xb and 0xd, so the next pass refreshes the icon, the listener
        // and the visibility.
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public void setModel(FavoriteViewModel2 Model) {
      updateRegistration(0, Model);
     this.model = Model;
      synchronized(this) {
          // setModel shares bit 0x1 with favorited changes. That bit is in both masks, so a new
          // model rewrites every bound value.
          dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(BR.model);
      super.requestRebind();
  }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so bits set during the pass survive
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FavoriteViewModel2 Model = this.model;
        int Model_PendingUpdateInt = 0;
        View.OnClickListener listener = null;
        boolean Model_HasPendingUpdate = false;
        boolean Model_Favorited = false;
        ViewFavButtonMiniBindingImpl.ToggleClickListener toggleClick = null;
        ViewFavButtonMiniBindingImpl.ActionClickListener actionClick = null;
        Drawable ImageGetDrawableContextImageContextRDrawableIcItemFavOnImageGetDrawableContextImageContextRDrawableIcItemFavOff = null;


        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd covers model or favorited, pendingUpdate, or invalidate. The root is
            // VISIBLE only while an update is pending and GONE otherwise, including for a null
            // model.
            if ((dirtyFlags & 0xdL) != 0) {

                if (Model != null) {
                    // read model.hasPendingUpdate()
                    Model_HasPendingUpdate = Model.getHasPendingUpdate();
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (Model_HasPendingUpdate) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read model.hasPendingUpdate() ? View.VISIBLE : View.GONE
                Model_PendingUpdateInt = Model_HasPendingUpdate ? View.VISIBLE : View.GONE;
            }

            // Mask 0xb covers model or favorited, inStock, or invalidate. For example, an inStock
            // change gives flags 0x2. Since 0x2 & 0xb is nonzero but 0x2 & 0xd is zero, the icon
            // and listener are rebound while visibility is left alone.
            if ((dirtyFlags & 0xbL) != 0) {



                    if (Model != null) {
                        // read model.isFavorited()
                        Model_Favorited = Model.getFavorited();
                    }
                if((dirtyFlags & 0xbL) != 0) {
                    // the favorited state also selects which click listener gets bound
                    if(Model_Favorited) {
                            // 0x220 includes 0x20, which prepares the ActionClickListener. 0x110
                            // includes 0x10, which prepares the ToggleClickListener.
                            dirtyFlags |= 0x220L;
                    }
                    else {
                            dirtyFlags |= 0x110L;
                    }
                }
                        // read model.isFavorited() ? ic_item_fav_on : ic_item_fav_off
                        ImageGetDrawableContextImageContextRDrawableIcItemFavOnImageGetDrawableContextImageContextRDrawableIcItemFavOff =
                                Model_Favorited ? AppCompatResources.getDrawable(image.getContext(), R.drawable.ic_item_fav_on) : AppCompatResources.getDrawable(image.getContext(), R.drawable.ic_item_fav_off);
            }
        }
        // Each listener object is created once, cached in its field and pointed at the current
        // model. With a null model no listener is prepared, and the root gets null.
        if ((dirtyFlags & 0x10L) != 0 && Model != null) {
                if (toggleListener == null) {
                    toggleListener = new ViewFavButtonMiniBindingImpl.ToggleClickListener();
                }
                toggleClick = toggleListener.bind(Model);
        }
        if ((dirtyFlags & 0x20L) != 0 && Model != null) {
            if (actionListener == null) {
                actionListener = new ViewFavButtonMiniBindingImpl.ActionClickListener();
            }
            actionClick = actionListener.bind(Model);
        }
        if ((dirtyFlags & 0xbL) != 0) {
                // read model.isFavorited() ? actionListener.bind(model) : toggleListener.bind(model)
                listener = Model_Favorited ? actionClick : toggleClick;
        }
        if ((dirtyFlags & 0xbL) != 0) {
                ImageViewBindingAdapter.setImageDrawable(this.image, ImageGetDrawableContextImageContextRDrawableIcItemFavOnImageGetDrawableContextImageContextRDrawableIcItemFavOff);
                this.frameLayout.setOnClickListener(listener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                this.frameLayout.setVisibility(Model_PendingUpdateInt);
        }
    }

  /**
   * Forwards clicks to onFavoriteClick and is bound while the model is not favorited. bind returns
   * null for a null model.
   */
  public static class ToggleClickListener implements View.OnClickListener{
    private FavoriteViewModel2 value;
      public ViewFavButtonMiniBindingImpl.ToggleClickListener bind(FavoriteViewModel2 model) {
          this.value = model;
          return model == null ? null : this;
      }

    @Override
    public void onClick(View view) {
        this.value.onFavoriteClick(view);
    }
  }
  /**
   * Forwards clicks to onUnfavoriteClick and is bound while the model is favorited.
   */
  public static class ActionClickListener implements View.OnClickListener{
    private FavoriteViewModel2 value;
      public ViewFavButtonMiniBindingImpl.ActionClickListener bind(FavoriteViewModel2 model) {
          this.value = model;
          return model == null ? null : this;
      }

    @Override
    public void onClick(View view) {
        this.value.onUnfavoriteClick(view);
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted. Any other id returns false without touching the binding.
        if (BR.model == variableId) {
            setModel((FavoriteViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
