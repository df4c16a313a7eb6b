/*
 * Holds the views of view_add_favorite_folder_card in final fields. The protected constructor
 * stores them unchanged, from views the binding implementation has found.
 */
package ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for view_add_favorite_folder_card, the card that creates a new folder. It declares
 * no variables.
 */
public abstract class AbstractHeaderBinding extends ViewDataBinding {

  @NonNull
  public final ImageView icPlus;

  @NonNull
  public final Space space1;

  /**
   * space2 and space3 are text views; only space1 is a Space.
   */
  @NonNull
  public final AppCompatTextView space2;

  @NonNull
  public final AppCompatTextView space3;

  @NonNull
  public final AppCompatTextView tvCreateNewList;

  /**
   * The int is the number of observed fields, passed on to ViewDataBinding.
   */
  protected AbstractHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView icPlus
      , Space space1
      , AppCompatTextView space2
      , AppCompatTextView space3
      , AppCompatTextView tvCreateNewList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icPlus = icPlus;
    this.space1 = space1;
    this.space2 = space2;
    this.space3 = space3;
    this.tvCreateNewList = tvCreateNewList;
  }
}
