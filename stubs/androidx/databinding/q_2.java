package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Stands for androidx.databinding.ViewDataBinding (databinding-runtime) under the scrambled name that
 * some of the app's binding classes extend. Each scrambled member hands on to ViewDataBinding's own.
 */
public abstract class q_2 extends ViewDataBinding {

  /** ViewDataBinding.IncludedLayouts. */
  public static class i_2 extends ViewDataBinding.IncludedLayouts {
    public i_2(int bindingCount) {
      super(bindingCount);
    }
  }

  protected q_2(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /** mapBindings. */
  protected static Object[] F(DataBindingComponent bindingComponent, View root, int numBindings,
      i_2 includes, SparseIntArray viewsWithIds) {
    return mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
  }

  /** safeUnbox. */
  protected static boolean N(Boolean boxed) {
    return safeUnbox(boxed);
  }

  /** executeBindings. */
  protected abstract void p();

  /** hasPendingBindings. */
  public abstract boolean A();

  /** invalidateAll. */
  public abstract void C();

  /** onFieldChange. */
  protected abstract boolean G(int localFieldId, Object object, int fieldId);

  /** requestRebind. */
  protected void M() {
    requestRebind();
  }

  /** updateRegistration. */
  protected boolean W(int localFieldId, Observable observable) {
    return updateRegistration(localFieldId, observable);
  }

  /** setRootTag. */
  protected void R(View view) {
    setRootTag(view);
  }

  /** notifyPropertyChanged. */
  public void e(int fieldId) {
    notifyPropertyChanged(fieldId);
  }

  @Override
  protected void executeBindings() {
    p();
  }

  @Override
  public boolean hasPendingBindings() {
    return A();
  }

  @Override
  public void invalidateAll() {
    C();
  }

  /**
   * The scrambled bindings set their variables through their own typed setters and have no
   * setVariable of their own, so none is set by id here.
   */
  @Override
  public boolean setVariable(int variableId, Object value) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return G(localFieldId, object, fieldId);
  }
}
