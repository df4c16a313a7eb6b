/*
 * A view holder for EmptyRecyclerItem rows that adds nothing to its base class beyond a factory
 * that inflates its layout.
 */
package app.ui.empty;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.thebase.base.R;

import app.base.list.EmptyRecyclerItem;
import app.decoration.BaseViewHolder;

public class EmptyItemHolder extends BaseViewHolder<EmptyRecyclerItem> {

  public EmptyItemHolder(Context context, View itemView) {
    super(context, itemView);
  }

  public static EmptyItemHolder createEmpty(Context context, ViewGroup parent) {
    // Passing parent with attachToRoot false gives the layout parent's layout params without
    // adding the view to parent.
    View view = LayoutInflater.from(context).inflate(R.layout.view_empty_item, parent, false);
    return new EmptyItemHolder(context, view);
  }

}
