/*
 * Holds the views of fragment_tokusho so code can fill them by field instead of looking each one
 * up. The protected constructor receives every view and stores it in a final field. The inflate
 * methods build the binding from the layout with no parent, using DataBindingUtil's default
 * component unless one is given.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import in.thebase.base.R;

/**
 * Binding for fragment_tokusho, the shop's legal notice (tokusho) page: the text views of
 * each entry and the container of the authorised-telephone note. It declares no variables.
 */
public abstract class AbstractFragmentTokushoBinding extends ViewDataBinding {

  /**
   * view1 to view9 are the entries' text views, stored in the constructor's parameter order.
   */
  @NonNull
  public final TextView view1;

  @NonNull
  public final TextView view2;

  @NonNull
  public final TextView view3;

  @NonNull
  public final TextView view4;

  @NonNull
  public final TextView view5;

  @NonNull
  public final TextView view6;

  @NonNull
  public final TextView view7;

  @NonNull
  public final TextView view8;

  @NonNull
  public final TextView view9;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView labelAnnounceBaseAddress;

  @NonNull
  public final TextView labelAnnounceBaseTel;

  /**
   * Set like the others from the view passed in; it is never reassigned after construction.
   */
  @NonNull
  public final TextView footerView;

  @NonNull
  public final LinearLayout containerLayout;

  /**
   * Called by the binding implementation with views already found in the layout. The int is the
   * number of observed fields, passed on to ViewDataBinding.
   */
  protected AbstractFragmentTokushoBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView view1
      , TextView view2
      , TextView view3
      , TextView view4
      , TextView view5
      , TextView view6
      , TextView view7
      , TextView view8
      , TextView view9
      , TextView titleView
      , TextView labelAnnounceBaseAddress
      , TextView labelAnnounceBaseTel
      , TextView footerView
      , LinearLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
    this.titleView = titleView;
    this.labelAnnounceBaseAddress = labelAnnounceBaseAddress;
    this.labelAnnounceBaseTel = labelAnnounceBaseTel;
    this.footerView = footerView;
    this.containerLayout = containerLayout;
  }

  @NonNull
  public static AbstractFragmentTokushoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, so the deprecated overload below does the
    // inflating.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AbstractFragmentTokushoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds getRoot() to its own
    // container.
    return ViewDataBinding.<AbstractFragmentTokushoBinding>inflateInternal(inflater, R.layout.fragment_tokusho, null, false, component);
  }
}
