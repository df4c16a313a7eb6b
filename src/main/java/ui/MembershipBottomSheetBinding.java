/*
 * Binds the membership bottom sheet layout: a drag handle, a title, four linear-layout sections
 * and a footer text, all fixed at construction. Callers get an instance through inflate, which
 * inflates the layout resource and casts the binding to this type. The three-argument form
 * delegates to the four-argument form with the default binding component.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

import in.thebase.base.R;

/** Binding for the membership info bottom sheet layout. */
public abstract class MembershipBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final BottomSheetDragHandleView dragHandle;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final LinearLayout layoutThird;

  @NonNull
  public final LinearLayout layoutFourth;

  @NonNull
  public final AppCompatTextView footerText;

  protected MembershipBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BottomSheetDragHandleView dragHandle, AppCompatTextView titleText,
      LinearLayout layoutFirst, LinearLayout layoutSecond, LinearLayout layoutThird,
      LinearLayout layoutFourth, AppCompatTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dragHandle = dragHandle;
    this.titleText = titleText;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.layoutFourth = layoutFourth;
    this.footerText = footerText;
  }

  @NonNull
  public static MembershipBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was registered through
    // DataBindingUtil.setDefaultComponent, or null if none was, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MembershipBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal adds the inflated view to root only when attachToRoot is true; otherwise
    // root only supplies layout parameters. The cast succeeds only if this layout resource is tied
    // to this binding class.
    return (MembershipBottomSheetBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.view_item_info_membership_bottom_sheet, root, attachToRoot, component);
  }
}
