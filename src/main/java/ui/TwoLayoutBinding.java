/*
 * Abstract binding that stores two LinearLayouts in public final fields, while the
 * ItemInfoTopViewModel sits in a protected field with no getter.
 */
package ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.item.ItemInfoTopViewModel;

/**
 * Left and right LinearLayouts bound to one ItemInfoTopViewModel. The concrete layout class implements
 * setItem.
 */
public abstract class TwoLayoutBinding extends ViewDataBinding {
  // variables
  protected ItemInfoTopViewModel item;

  // views
  @NonNull
  public final LinearLayout leftLayout;
  @NonNull
  public final LinearLayout rightLayout;

  /**
   * The layouts are positional: leftLayout is the fourth argument and rightLayout the fifth, and
   * both are stored after super sets up the root view.
   */
  protected TwoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout leftLayout, LinearLayout rightLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
  }
  public abstract void setItem(ItemInfoTopViewModel item);

}
