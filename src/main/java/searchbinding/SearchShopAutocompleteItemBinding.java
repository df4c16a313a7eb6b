package searchbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Data binding of one row of the shop-name autocomplete list (keyword_item), as the search module's mapper creates it. Like
 * the screen's binding it has no variables; only the root is tracked.
 */
public class SearchShopAutocompleteItemBinding extends SearchShopAutoCompleteBinding {

  public SearchShopAutocompleteItemBinding(DataBindingComponent _bindingComponent, @NonNull View root) {
    super(_bindingComponent, root);
  }
}
