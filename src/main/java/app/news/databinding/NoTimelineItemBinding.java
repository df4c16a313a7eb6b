/*
 * Abstract binding for the no-timeline layout with no view fields or variables, so its constructor
 * only passes its arguments on to ViewDataBinding.
 */
package app.news.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class NoTimelineItemBinding extends ViewDataBinding {


    protected NoTimelineItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
