/*
 * Binds the shop screen layout by wiring fourteen mapped view slots into the superclass fields;
 * five of those slots are nested include bindings. The constructor maps the view tree, registers
 * the includes as contained bindings and calls invalidateAll. invalidateAll, hasPendingBindings
 * and executeBindings each fan out to the same five nested bindings. mDirtyFlags holds one bit per
 * observed local field plus a full-refresh bit, but executeBindings binds no values of its own: it
 * only clears the flags and then runs the nested bindings.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import in.thebase.base.R;

public class FragmentShop2BindingImpl extends ShopBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final FrameLayout topContainer;
  @NonNull
  private final FrameLayout bottomContainer;

  // bit set of pending changes
  private long mDirtyFlags = -1;

  static {
    // Each setIncludes call names the slot of a container view (0 to 3) and the slots its included
    // layouts take; container 2 holds two includes, at slots 4 and 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(0, 
        new String[]{"view_shop_menu_pane"},
        new int[]{8},
        new int[]{R.layout.view_shop_menu_pane});
    sIncludes.setIncludes(1, 
        new String[]{"toolbar_shadow"},
        new int[]{6},
        new int[]{R.layout.toolbar_shadow});
    sIncludes.setIncludes(2, 
        new String[]{"view_shop_2_top_content", "view_toolbar_shadow"},
        new int[]{4,5},
        new int[]{R.layout.view_shop_2_top_content,
            R.layout.view_toolbar_shadow});
    sIncludes.setIncludes(3, 
        new String[]{"view_toolbar_shadow"},
        new int[]{7},
        new int[]{R.layout.view_toolbar_shadow});
    // These views are found by id rather than by binding tag, and their slots (9 to 13) follow the
    // include slots so that all fourteen indexes are distinct.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 9);
    sViewsWithIds.put(R.id.contents, 10);
    sViewsWithIds.put(R.id.tabs, 11);
    sViewsWithIds.put(R.id.pager, 12);
    sViewsWithIds.put(R.id.navigation_bar_border, 13);
  }

  public FragmentShop2BindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private FragmentShop2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 5 is the count of locally observed fields, matching the five cases of onFieldChange;
    // each cast must match the view type stored in that slot or inflation throws
    // ClassCastException.
    super(bindingComponent, root, 5,
        (AppBarLayout) bindings[9]
        , (LinearLayout) bindings[10]
        , (AbstractFrameBinding) bindings[8]
        , (View) bindings[13]
        , (ViewPager) bindings[12]
        , (FrameLayout) bindings[2]
        , (OrderListBinding) bindings[4]
        , (TabLayout) bindings[11]
        , (ToolbarShadowBinding) bindings[6]
        , (CollapsingToolbarLayout) bindings[1]
        , (AbstractBinding) bindings[7]
        , (AbstractBinding) bindings[5]
        );
    this.topContainer = (FrameLayout) bindings[0];
    this.topContainer.setTag(null);
    this.bottomContainer = (FrameLayout) bindings[3];
    this.bottomContainer.setTag(null);
    // Registers each included binding as a child of this one so it follows this binding's rebinds;
    // the container views' tags are cleared in between.
    setContainedBinding(this.shopInfo);
    this.frame.setTag(null);
    setContainedBinding(this.shopSummary);
    setContainedBinding(this.shopHeader);
    this.collapsingToolbar.setTag(null);
    setContainedBinding(this.shopNameView);
    setContainedBinding(this.shopUrlView);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in any of the five nested bindings counts as pending here; it is checked
    // outside the lock because each child guards its own flags.
    if (shopSummary.hasPendingBindings()) {
        return true;
    }
    if (shopUrlView.hasPendingBindings()) {
        return true;
    }
    if (shopHeader.hasPendingBindings()) {
        return true;
    }
    if (shopNameView.hasPendingBindings()) {
        return true;
    }
    if (shopInfo.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x20 sits above the five field bits 0x1 to 0x10, so it marks a full refresh without
      // claiming that any single field changed.
      mDirtyFlags = 0x20L;
    }
    // The children are invalidated as well, so a full refresh of this screen also redraws every
    // include.
    shopSummary.invalidateAll();
    shopUrlView.invalidateAll();
    shopHeader.invalidateAll();
    shopNameView.invalidateAll();
    shopInfo.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId picks which observed object changed, with 0 to 4 mapping to bits 0x1, 0x2, 0x4,
    // 0x8 and 0x10; for example, a change on field 3 casts to ToolbarShadowBinding and ORs in 0x8.
    switch (localFieldId) {
      case 0 :
        return onChangeHeaderModel((AbstractFrameBinding) object, fieldId);
      case 1 :
        return onChangeContentsModel((AbstractBinding) object, fieldId);
      case 2 :
        return onChangeTabsModel((OrderListBinding) object, fieldId);
      case 3 :
        return onChangeMenuModel((ToolbarShadowBinding) object, fieldId);
      case 4 :
        return onChangeBottomModel((AbstractBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHeaderModel(AbstractFrameBinding HeaderModel, int fieldId) {
    // Only the _all id sets the bit; any narrower property id returns false and leaves the flags
    // unchanged.
    if (fieldId == app.BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeContentsModel(AbstractBinding ContentsModel, int fieldId) {
    if (fieldId == app.BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTabsModel(OrderListBinding TabsModel, int fieldId) {
    if (fieldId == app.BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMenuModel(ToolbarShadowBinding MenuModel, int fieldId) {
    if (fieldId == app.BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeBottomModel(AbstractBinding BottomModel, int fieldId) {
    if (fieldId == app.BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Flags are cleared under the lock before the children run, so a change that arrives while
      // they execute re-marks this binding instead of being lost.
      mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(this.shopSummary);
    ViewDataBinding.executeBindingsOn(this.shopUrlView);
    ViewDataBinding.executeBindingsOn(this.shopHeader);
    ViewDataBinding.executeBindingsOn(this.shopNameView);
    ViewDataBinding.executeBindingsOn(this.shopInfo);
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }
}
