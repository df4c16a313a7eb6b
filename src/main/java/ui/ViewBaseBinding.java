package ui;

import android.view.View;

import androidx.databinding.q_2;

/**
 * Base binding with no views or variables. Only the local field count is passed through.
 */
public abstract class ViewBaseBinding extends q_2 {


    protected ViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
