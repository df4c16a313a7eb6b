/*
 * Shows a delivery date string in a TextView and hides the whole row when the date is null or
 * empty. setDate stores the value in the inherited mDate, sets bit 0x1 and requests a rebind,
 * while invalidateAll sets 0x2. executeBindings acts when either bit is set and writes the root's
 * visibility and the text together.
 */
package ui;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ViewHistoryDetailDeliveryDateBindingImpl extends DeliveryDateBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;

	private long dirtyFlags = -1L;

	public ViewHistoryDetailDeliveryDateBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
		// There is no id map: both slots are found by binding tags, with slot 0 the root
		// LinearLayout and slot 1 the date text.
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
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void setDate(@Nullable String Date) {
		this.mDate = Date;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.date);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		String Date = mDate;
		int dateVisibility = 0;

		if ((dirtyFlags & 0x3L) != 0) {
			// read TextUtils.isEmpty(Date)
			boolean isEmpty = TextUtils.isEmpty(Date);
			if ((dirtyFlags & 0x3L) != 0) {
				if (isEmpty) {
					dirtyFlags |= 0x8L;
				} else {
					dirtyFlags |= 0x4L;
				}
			}

			// read TextUtils.isEmpty(Date) ? View.GONE : View.VISIBLE
			dateVisibility = isEmpty ? View.GONE : View.VISIBLE;
		}

		if ((dirtyFlags & 0x3L) != 0) {
			// this.root is the inherited field filled from slot 0, so hiding it hides the row
			// together with its text.
			this.root.setVisibility(dateVisibility);
			// The text is written even when the row is hidden, so a null or empty date replaces
			// the previous text.
			TextViewBindingAdapter.setText(this.dateText, Date);
		}
	}

	private ViewHistoryDetailDeliveryDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
, (LinearLayout) bindings[0]
, (TextView) bindings[1]
);
		// Here root is the inherited field, while setRootTag receives the constructor's View
		// parameter.
		this.root.setTag(null);
		this.dateText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the date variable is accepted; the cast means a value that is not a String throws
        // ClassCastException.
        if (BR.date == variableId) {
            setDate((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
