/*
 * Abstract binding for a timeline date header with a date text, a time text and one
 * TimelineDateSection item. The subclass's setItem stores the item and schedules a rebind that
 * sets the date string and chooses which of the two texts is visible. getItem returns the stored
 * item.
 */
package app.news.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.news.TimelineDateSection;

public abstract class TimelineItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView timeText;

    protected TimelineDateSection item;

    protected TimelineItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dateText, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
        this.timeText = timeText;
    }

    public abstract void setItem(TimelineDateSection item);

    public TimelineDateSection getItem() {
        return item;
    }
}
