/*
 * Concrete binding for the error view, with one variable and no observed fields. setViewModel
 * marks the 0x1 bit and invalidateAll marks the 0x2 bit. When either bit is set, executeBindings
 * rebuilds the retry button's click listener from the current view model. The listener object is
 * cached and reused across binds, and only the view model it holds is replaced.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import binding.BR;
import app.follow.shops.FollowShopsViewModel;

import in.thebase.base.follow.R;

public class TorsaLorErrorBindingImpl extends TorsaLorErrorBinding {
  private static final IncludedLayouts INCLUDES = null;

  private static final SparseIntArray VIEWS_WITH_IDS;
  static {
    VIEWS_WITH_IDS = new SparseIntArray();
    // Only error_text is mapped by id, to slot 2. The retry button in slot 1 and the root in slot
    // 0 are found through their binding tags.
    VIEWS_WITH_IDS.put(R.id.error_text, 2);
  }
  /**
   * Created lazily on the first bind that has a non-null view model, and then reused for every
   * later bind.
   */
  private ErrorClickListener clickListener;

  public TorsaLorErrorBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
  }
  private TorsaLorErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatButton) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    this.retryButton.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  private long dirtyFlags = -1L;

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-rebind bit. The 0x3 mask in executeBindings includes it, so the click
      // listener is rebuilt.
      dirtyFlags = 0x2L;
    }
    requestRebind();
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setViewModel(app.follow.shops.FollowShopsViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x1 marks the view model as changed, and it falls within the 0x3 mask tested in
      // executeBindings.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    FollowShopsViewModel viewModel = this.viewModel;
    ErrorClickListener viewModelOnRetryClickAndroidViewViewOnClickListener = null;
    // view model changed or full rebind
    if ((dirtyFlags & 0x3L) != 0) {
      if ((dirtyFlags & 0x3L) != 0) {
        if (viewModel != null) {
          // Creates the cached listener once and then reuses it, instead of allocating a new one
          // on every bind.
          viewModelOnRetryClickAndroidViewViewOnClickListener = (clickListener == null) ? (clickListener = new ErrorClickListener()) : clickListener;
          // withViewModel stores the model and returns the same listener, because the model is
          // non-null here.
          viewModelOnRetryClickAndroidViewViewOnClickListener = viewModelOnRetryClickAndroidViewViewOnClickListener.withViewModel(viewModel);
        }
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // When the view model is null the listener local stays null. The button's click listener is
      // then cleared instead of keeping the old one.
      this.retryButton.setOnClickListener(viewModelOnRetryClickAndroidViewViewOnClickListener);
    }
  }
  public static class ErrorClickListener implements android.view.View.OnClickListener {
    private FollowShopsViewModel viewModel;
    public ErrorClickListener withViewModel(FollowShopsViewModel viewModel) {
      this.viewModel = viewModel;
      // Returns null for a null model, so the caller ends up setting no listener at all.
      return (viewModel == null) ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Hands the clicked view to onRetryClick. This is reached only through a listener that
      // withViewModel returned non-null.
      this.viewModel.onRetryClick(arg0);
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // Any other id returns false, so callers know this layout has no such variable.
            setViewModel((FollowShopsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
