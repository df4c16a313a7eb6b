/*
 * Binds an existing Toolbar view rather than inflating one: bind finds the child with id contents,
 * wraps it in a ToolbarContentsBinding exposed as searchBar, and keeps the Toolbar itself in a
 * private field.
 */
package ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import in.thebase.base.R;
import androidx.viewbinding.ViewBindings;

public final class ToolbarBinding {

  @NonNull
  public final ToolbarContentsBinding searchBar;

        @NonNull
        private final Toolbar toolbar;

    private ToolbarBinding(@NonNull Toolbar rootView, @NonNull ToolbarContentsBinding contents) {
        this.toolbar = rootView;
        this.searchBar = contents;
    }

  @NonNull
  public static ToolbarBinding bind(@NonNull View view) {
    String missingId;
    
        // contents
        View contentsBinding_content = ViewBindings.findChildViewById(view, R.id.contents);
        // If the contents child is missing, bind fails at once and puts the resource name of the
        // absent id in the message.
        if (contentsBinding_content == null) {
            missingId = view.getResources().getResourceName(R.id.contents);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        ToolbarContentsBinding searchBar = ToolbarContentsBinding.bind(contentsBinding_content);
          // The cast throws ClassCastException if the view passed to bind is not a Toolbar.
          return new ToolbarBinding((Toolbar) view, searchBar);
  }
}
