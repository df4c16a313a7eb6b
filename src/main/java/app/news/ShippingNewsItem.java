/*
 * Builds a news row for a shipping notice. It sets a shop grid image and four image slots with
 * matching visibility flags. Only the first slot is ever filled, from the item's first image and
 * first flux. The row's getters use the news item count to derive the text and visibility of a
 * "+N" more-items label.
 */
package app.news;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import app.navigation.AppNavigator;

import binding.ResourceCodes;

import in.thebase.base.R;
import in.thebase.base.models.ImageFlux;
import in.thebase.base.models.ImageUrlData;
import in.thebase.base.models.Item;
import in.thebase.base.models.ItemImage;
import in.thebase.base.models.News;
import in.thebase.base.models.Shop;

import java.util.List;

public class ShippingNewsItem extends NewsItemBase {

	public static final int LAYOUT_ID = R.id.recycler_news_item_shipping;
	public final ObservableField<ImageUrlData> gridImage = new ObservableField<>();
	/**
	 * Holds four entries once constructed. A null entry means the slot has no image.
	 */
	public final ObservableArrayList<ImageUrlData> images = new ObservableArrayList<>();
	public final ObservableArrayList<Boolean> imageVisibility = new ObservableArrayList<>();

	public ShippingNewsItem(int id, @NonNull AppNavigator navigator, @NonNull News news) {
		super(LAYOUT_ID, id, navigator, news);
		Shop shop = news.getShop();
		gridImage.set(null);
		// A missing shop passes null for both the flux and the logo.
		gridImage.set(ImageUrlData.newInstanceGrid(shop != null ? shop.getImageFlux() : null, shop != null ? shop.getLogo() : null));
		initPlaceholders();
		Item item = news.getItem();
		if (item != null) {
			List<ItemImage> itemImages = item.getImages();
			List<ImageFlux> imageFluxes = item.getImageFluxes();

			ItemImage image = null;
			ImageFlux flux = null;
			// The two lists are checked separately. An empty image list with a non-empty flux list
			// still yields a flux-only grid image.
			if (itemImages != null && itemImages.size() > 0) {
				image = itemImages.get(0);
			}
			if (imageFluxes != null && imageFluxes.size() > 0) {
				flux = imageFluxes.get(0);
			}
			if (image != null || flux != null) {
				// Only slot 0 is ever filled, so slots 1 to 3 stay null and hidden.
				images.set(0, ImageUrlData.newInstanceGrid(flux, image));
				imageVisibility.set(0, true);
			}

		}
		bindOptions();
	}

	private void initPlaceholders() {
		for (int i = 0; i < 4; i++) {
			// The placeholders fix both lists at size four, so the set(0, ...) call above has a
			// valid index.
			images.add(i, null);
			imageVisibility.add(i, false);
		}
	}

	private void bindOptions() {
		// There is no body binding, unlike the ad and review rows.
		addBinding(ResourceCodes.title);
		addBinding(ResourceCodes.shopImage);
		addBinding(ResourceCodes.shopName);
		addBinding(ResourceCodes.date);
	}

	public String getShippingTitle() {
		return news.getTitle();
	}

	public String getItemsMoreLabel() {
		// Subtracts 3 from the item count. For example, 6 items gives "+3" and 2 items gives
		// "+-1".
		return "+" + String.valueOf(news.getItemsCount() - 3);
	}

	public boolean hasMoreItems() {
		// True only above 4 items. For example, 5 items gives true, while 4 items gives false even
		// though the label would read "+1".
		return news.getItemsCount() > 4;
	}
}
