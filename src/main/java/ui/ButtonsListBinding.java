/*
 * Holds the views of one inflated layout as final fields and provides static inflate methods that
 * build it through the data binding library. The constructor only stores the views it receives. A
 * subclass locates them and passes them in, so the field each view lands in follows the parameter
 * order.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import in.thebase.base.R;

/**
 * Binding for dfragment_push: four buttons and seven included parameter rows, each a
 * SearchInputBinding of dview_push_params. It declares no variables.
 */
public abstract class ButtonsListBinding extends ViewDataBinding {

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final Button fourthButton;

  @NonNull
  public final SearchInputBinding listItem1;

  @NonNull
  public final SearchInputBinding listItem2;

  @NonNull
  public final SearchInputBinding listItem3;

  @NonNull
  public final SearchInputBinding listItem4;

  @NonNull
  public final SearchInputBinding listItem5;

  @NonNull
  public final SearchInputBinding listItem6;

  @NonNull
  public final SearchInputBinding listItem7;

  /**
   * All four buttons share one type, and so do all seven rows. Passing the views in another order
   * therefore compiles but swaps fields, so callers must keep this parameter order.
   */
  protected ButtonsListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , Button firstButton
      , Button secondButton
      , Button thirdButton
      , Button fourthButton
      , SearchInputBinding listItem1
      , SearchInputBinding listItem2
      , SearchInputBinding listItem3
      , SearchInputBinding listItem4
      , SearchInputBinding listItem5
      , SearchInputBinding listItem6
      , SearchInputBinding listItem7) {
    // The local field count sets how many observable slots the base class reserves; the push
    // screen subclass passes seven, one per row.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.listItem1 = listItem1;
    this.listItem2 = listItem2;
    this.listItem3 = listItem3;
    this.listItem4 = listItem4;
    this.listItem5 = listItem5;
    this.listItem6 = listItem6;
    this.listItem7 = listItem7;
  }

  @NonNull
  public static ButtonsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the library's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButtonsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dfragment_push and returns the binding the library creates for it; with
    // attachToRoot true the inflated view is added to root.
    return ViewDataBinding.<ButtonsListBinding>inflateInternal(inflater, R.layout.dfragment_push, root, attachToRoot, component);
  }
}
