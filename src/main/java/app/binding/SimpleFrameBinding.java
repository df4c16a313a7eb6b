package app.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.q_2;

/**
 * Binding for a single FrameLayout, with no variables and no observed fields.
 */
public class SimpleFrameBinding extends SimpleBindingBase {
  private static final q_2.i_2 includedLayouts = null;

  private static final SparseIntArray viewIdMap = null;
  // views
  @NonNull
  private final FrameLayout frameLayout;

  /**
   * Starts at all bits set, so A() reports pending work until the first p() clears it.
   */
  private long mDirtyFlags = -1;

  public SimpleFrameBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, q_2.F(bindingComponent, root, 1, includedLayouts, viewIdMap));
  }

  @Override
  public boolean A() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void C() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    M();
  }

  @Override
  protected boolean G(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so no change is ever handled.
    return false;
  }

  @Override
  protected void p() {
    // There is nothing to bind; a pass only clears the flags.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
      private SimpleFrameBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // 0 local fields. The single view at index 0 matches the 1 passed to F.
        super(bindingComponent, root, 0
    );
    this.frameLayout = (android.widget.FrameLayout) bindings[0];
    this.frameLayout.setTag(null);
    R(root);
    C();
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }
}
