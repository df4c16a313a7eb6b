/*
 * Gives a scrolling page of label and info text views to its base binding, with no variables or
 * observed fields, so a binding pass only clears the dirty state. The static table puts fourteen
 * view ids at slots 1 to 14 of the bindings array, and slot 0 holds the root ScrollView. The
 * public constructor builds that array, and the private one passes its entries to the superclass
 * in a fixed order. Construction ends with invalidateAll, which sets the single dirty bit and
 * schedules a rebind.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.R;

public class FragmentTokushoBindingImpl extends AbstractFragmentTokushoBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each value is an index into the 15-entry array made by mapBindings, so each must be unique
    // and below 15. The super call reads entries by these indexes: info_address at 5 becomes the
    // first TextView argument, and tel_auth at 8 is the only LinearLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.label_corporate_name, 1);
    sViewsWithIds.put(R.id.info_corporate_name, 2);
    sViewsWithIds.put(R.id.info_name, 3);
    sViewsWithIds.put(R.id.info_zip_code, 4);
    sViewsWithIds.put(R.id.info_address, 5);
    sViewsWithIds.put(R.id.label_announce_base_address, 6);
    sViewsWithIds.put(R.id.info_tel, 7);
    sViewsWithIds.put(R.id.tel_auth, 8);
    sViewsWithIds.put(R.id.label_announce_base_tel, 9);
    sViewsWithIds.put(R.id.info_contact_info, 10);
    sViewsWithIds.put(R.id.info_price, 11);
    sViewsWithIds.put(R.id.info_pay, 12);
    sViewsWithIds.put(R.id.info_shipping, 13);
    sViewsWithIds.put(R.id.info_returns, 14);
  }
  @NonNull
  private final ScrollView scrollView;
  /**
   * -1 sets every bit, so the binding counts as pending until the first executeBindings clears it.
   */
  private long mDirtyFlags = -1L;

  public FragmentTokushoBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private FragmentTokushoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[8]
        );
    this.scrollView = (ScrollView) bindings[0];
    // This clears the view's tag, and setRootTag then attaches this binding to root.
    this.scrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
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
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // The flags are read and zeroed under the lock, so hasPendingBindings reports false once a
      // pass has begun. Nothing is written to views because the layout declares no variables.
      mDirtyFlags = 0;
    }
    // batch finished
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids exist, so every id is reported as not handled.
        return false;
    }
}
