/*
 * Shows one shop category name as clickable text. The click listener is attached once at
 * construction. Each bind stores the category id and name as view tags under categoryIdTag and
 * categoryNameTag, so one shared listener can tell which category was tapped by reading those tags
 * from the clicked view.
 */
package app.belrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.thebase.base.R;
import in.thebase.base.models.shop.ShopCategory;

import app.core.FragmentContext;
import app.decoration.BaseViewHolder;
import app.shop.items.ShopCategoryItem;

import ui.ShopCategoryBinding;

public class ShopCategoryHolder extends BaseViewHolder<ShopCategoryItem> {
    public static final int categoryIdTag = R.id.tag_key_shop_category_id;
    public static final int categoryNameTag = R.id.tag_key_shop_category_name;
    private final ShopCategoryBinding binding;

    private ShopCategoryHolder(FragmentContext fragment, ShopCategoryBinding binding, View.OnClickListener listener) {
        super(fragment, binding.getRoot());
        this.binding = binding;
        // Attached once and never cleared. Because bind rewrites the tags, one listener serves
        // every recycled row.
        binding.categoryText.setOnClickListener(listener);
    }

    public static ShopCategoryHolder create(FragmentContext f, ViewGroup parent, View.OnClickListener listener) {
        ShopCategoryBinding binding = ShopCategoryBinding.inflate(LayoutInflater.from(f.getContext()), parent, false);
        return new ShopCategoryHolder(f, binding, listener);
    }

    /**
     * The tags are reset to null so a row never keeps a previous category's id or name while it
     * waits to be rebound.
     */
    protected void unbind() {
        binding.categoryText.setText("");
        binding.categoryText.setTag(categoryIdTag, null);
        binding.categoryText.setTag(categoryNameTag, null);
    }

    public void bind(ShopCategoryItem boxItem) {
        unbind();
        ShopCategory item = boxItem.getCategory();

        binding.categoryText.setText(item.getName());
        binding.categoryText.setTag(categoryIdTag, item.getId());
        binding.categoryText.setTag(categoryNameTag, item.getName());
    }
}
