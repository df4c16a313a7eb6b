/*
 * Binds an image-binder model to a square image inside a frame. The image is VISIBLE when the
 * model has an image and INVISIBLE otherwise, and the model's URL data goes to
 * ImageBinder.loadImageResizing. setModel sets dirty bit 0x1, invalidateAll sets 0x2, and
 * executeBindings acts when either bit is set. No observable slots are registered, so only a new
 * setModel call or an invalidation triggers a rebind, never a change inside the model.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.ImageBinder;
import binding.BR;
import in.thebase.base.models.ImageUrlData;
import in.thebase.base.view.widget.SquareImageView;

public class ViewItemCardImageBindingImpl extends ContentBinding2 {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final FrameLayout frameLayout;

  @NonNull
  private final SquareImageView squareImage;

  /**
   * Bit 0x1 means the model was set, and bit 0x2 a full invalidation. Guarded by
   * synchronized(this).
   */
  private long dirtyFlags = -1L;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero observable slots nothing is registered, so there is no field change to react to.
    return false;
  }

  public ViewItemCardImageBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
      // Two slots: 0 is the frame and 1 the square image.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ViewItemCardImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
      );
    this.frameLayout = (FrameLayout) bindings[0];
    this.frameLayout.setTag(null);
    this.squareImage = (SquareImageView) bindings[1];
    this.squareImage.setTag(null);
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
        // 0x2 falls inside the 0x3 mask, so the next pass re-reads the model.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void setModel(app.inquiry.ui.ImageBinder Model) {
    // Stored without registering an observer, so later changes inside the model are not tracked.
    this.model = Model;
                synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.model);
            super.requestRebind();
  }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean Model_HasImage = false;
        app.inquiry.ui.ImageBinder Model = this.model;
        boolean javaLangBooleanFalseJavaLangObjectNull = false;
        ImageUrlData Model_ImageUrlData = null;
        int ModelHasImageInt = 0;



        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves hasImage false and the URL data null. That gives INVISIBLE,
                // and null is passed to the loader.
                if (Model != null) {
                    // read model.hasImage()
                    Model_HasImage = Model.hasImage();
                    // read model.getImageUrlData()
                    Model_ImageUrlData = Model.getImageUrlData();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(Model_HasImage) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read !model.hasImage()
                javaLangBooleanFalseJavaLangObjectNull = !Model_HasImage;
                // read !model.hasImage() ? View.INVISIBLE : View.VISIBLE
                ModelHasImageInt = javaLangBooleanFalseJavaLangObjectNull ? View.INVISIBLE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                this.squareImage.setVisibility(ModelHasImageInt);
                // The loader runs even when the view is hidden, receiving whatever URL data the
                // model returned.
                ImageBinder.loadImageResizing(this.squareImage, Model_ImageUrlData);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted. It is routed to setModel, so dirty marking works as for a
        // direct call.
        if (BR.model == variableId) {
            setModel((app.inquiry.ui.ImageBinder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
