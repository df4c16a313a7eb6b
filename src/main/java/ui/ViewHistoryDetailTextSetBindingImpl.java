/*
 * Binds a row of two TextViews to a Pair of strings: setValues stores the pair and sets flag bit
 * 1, and executeBindings copies the pair's first string into labelFirst and its second into
 * valueText. invalidateAll sets bit 2 instead, and either bit triggers the same text update.
 */
package ui;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.Pair;

public class ViewHistoryDetailTextSetBindingImpl extends HistoryDetailTextSetBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final LinearLayout linearLayout;

  /**
   * Bit 1 means new values and bit 2 a full invalidation; -1 starts with every bit set, so the
   * first pass writes both texts.
   */
  private long flag = -1L;

  public ViewHistoryDetailTextSetBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
      // No id map is passed, so the three slots hold only tagged views: the root and the two
      // TextViews.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ViewHistoryDetailTextSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.linearLayout = (LinearLayout) bindings[0];
    this.linearLayout.setTag(null);
    this.labelFirst.setTag(null);
    this.valueText.setTag(null);

    setRootTag(root);
    // rebind if necessary
    invalidateAll();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (flag == 0) {
            return false;
        }
    }
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending setValues bit is replaced by the full-rebind bit;
        // both lie inside the mask 3 checked in executeBindings.
        flag = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int fieldIndex, Object data, int errIndex) {
    return false;
  }
  @Override
  public void setValues(Pair<String, String> Values) {
    this.values = Values;
    synchronized(this) {
        flag |= 1L;
    }
    // Tells observers of this binding that values changed; requestRebind then schedules
    // executeBindings.
    notifyPropertyChanged(BR.values);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long flag;
    synchronized(this) {
        // The flags are copied and cleared under the lock, so a setValues that runs during the
        // pass sets a fresh bit for the next one.
        flag = this.flag;
        this.flag = 0L;
    }
    String valuesSecond = null;
    String valuesFirst = null;
    Pair<String, String> values = this.values;

    if ((flag & 3L) != 0) {

        // A null pair leaves both strings null and blanks both TextViews; e.g. Pair("Total",
        // "300") puts "Total" in labelFirst and "300" in valueText.
        if (values != null) {
            // read values.first
            valuesFirst = values.getFirst();
            // read values.second
            valuesSecond = values.getSecond();
        }
    }
    if ((flag & 3L) != 0) {

        TextViewBindingAdapter.setText(this.labelFirst, valuesFirst);
        TextViewBindingAdapter.setText(this.valueText, valuesSecond);
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }
}
