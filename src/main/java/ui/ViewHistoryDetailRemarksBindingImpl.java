/*
 * Gives RemarksBinding its two views: mapBindings fills slot 0 with the root LinearLayout and slot
 * 1 with the view found by the txt_message id, which the private constructor passes to the
 * superclass. No variables exist, so dirtyFlags only records whether the scheduled rebind has run.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.thebase.base.R;

public class ViewHistoryDetailRemarksBindingImpl extends RemarksBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.txt_message, 1);
	}
	// views
	@NonNull
	private final LinearLayout rootLayout;

	/**
	 * -1 until the private constructor's invalidateAll narrows it to 0x1; any nonzero value reads
	 * as pending.
	 */
	private long dirtyFlags = -1L;

	public ViewHistoryDetailRemarksBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Always false, as the 0 passed to super registers no observable fields.
		return false;
	}


	@Override
	protected void executeBindings() {
		synchronized (this) {
			// Nothing is bound, so a rebind only resets the flag.
			dirtyFlags = 0;
		}
	}

	/**
	 * Called only from the public constructor once mapBindings has built the array; slot 0 must be
	 * a LinearLayout or the cast throws.
	 */
	private ViewHistoryDetailRemarksBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
, (TextView) bindings[1]
);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }
}
