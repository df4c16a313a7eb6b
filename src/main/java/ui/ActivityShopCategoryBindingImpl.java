/*
 * Binds a shop category screen whose root frame includes a menu pane layout. It declares no
 * variables, so its only work is to track whether that included binding, held by the parent as
 * viewModel, needs executing and to forward execution to it. The included binding is observed as
 * local field 0 and is also registered as a contained binding.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BR;
import in.thebase.base.R;

public class ActivityShopCategoryBindingImpl extends BaseViewBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// Slot 0 includes view_shop_menu_pane into slot 2, which is passed to the parent as an
		// AbstractFrameBinding. No views are looked up by id.
		sIncludes = new ViewDataBinding.IncludedLayouts(3);
		sIncludes.setIncludes(0, 
				new String[] {"view_shop_menu_pane"},
				new int[] {2},
				new int[] { R.layout.view_shop_menu_pane});
		sViewsWithIds = null;
	}
	// views
	@NonNull
	private final FrameLayout rootFrame;
	@Nullable
	private final ViewShopMenuPaneBinding menuPaneBinding;

	/**
	 * 0x1 marks a change in the included binding and 0x2 a full invalidation. The initial -1 lasts
	 * only until the constructor calls invalidateAll.
	 */
	private long dirtyFlags = -1L;

	public ActivityShopCategoryBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (viewModel.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x2L;
		}
		viewModel.invalidateAll();
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onMenuChanged((AbstractFrameBinding) object, fieldId);
		}
		return false;
	}

	private boolean onMenuChanged(AbstractFrameBinding MenuChanged, int fieldId) {
		// Only whole-object notifications count; returning true lets the framework schedule a
		// rebind.
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}


	@Override
	protected void executeBindings() {
		// No views here depend on the flags, so they are just cleared before the included binding
		// executes.
		synchronized (this) {
			dirtyFlags = 0;
		}
		executeBindingsOn(viewModel);
	}

	private ActivityShopCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1
, (AbstractFrameBinding) bindings[2]
);
		Object menuPaneView = bindings[1];
		// Slot 1 is bound only when mapBindings found a view for it; otherwise menuPaneBinding
		// stays null.
		this.menuPaneBinding = menuPaneView != null ? ViewShopMenuPaneBinding.bind((View) menuPaneView) : null;
		this.rootFrame = (FrameLayout) bindings[0];
		this.rootFrame.setTag(null);
		setContainedBinding(viewModel);
		setRootTag(root);
		invalidateAll();
	}

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }
}
