/*
 * Row model for a restock news entry: the shop image plus four thumbnail slots with presence
 * flags. Only slot 0 is ever filled, from the item's first image and first flux. A "+N" label is
 * offered when the news has more than four items.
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

public class RestockingNewsItem extends NewsItemBase {
	public static final int viewType = R.id.recycler_news_item_restocking;
	public final ObservableField<ImageUrlData> gridImage = new ObservableField<>();
	public final ObservableArrayList<ImageUrlData> itemImages = new ObservableArrayList<>();
	public final ObservableArrayList<Boolean> itemImagePresent = new ObservableArrayList<>();

	public RestockingNewsItem(int position, @NonNull AppNavigator linkHandler, @NonNull News news) {
		super(viewType, position, linkHandler, news);
		Shop shop = news.getShop();

		// noinspection ConstantConditions
		gridImage.set(null);
		gridImage.set(ImageUrlData.newInstanceGrid(
				shop != null ? shop.getImageFlux() : null, shop != null ? shop.getLogo() : null));

		// Creates the four null, absent slots that the set(0, ...) call below needs.
		initItemSlots();
		Item item = news.getItem();
		if (item != null) {
			// This local shadows the field of the same name, which is why the field is reached
			// through this.
			List<ItemImage> itemImages = item.getImages();
			List<ImageFlux> fluxes = item.getImageFluxes();
			ItemImage image = null;
			if (itemImages != null && itemImages.size() > 0) {
				image = itemImages.get(0);
			}
			ImageFlux flux = null;
			if (fluxes != null && fluxes.size() > 0) {
				flux = fluxes.get(0);
			}
			// Slot 0 stays absent when the item has neither an image nor a flux.
			if (image != null || flux != null) {
				this.itemImages.set(0, ImageUrlData.newInstanceGrid(flux, image));
				this.itemImagePresent.set(0, true);
			}
		}
		addTrackingKeys();
	}

	private void initItemSlots() {
		for (int i = 0; i < 4; i++) {
			itemImages.add(i, null);
			itemImagePresent.add(i, false);
		}
	}

	private void addTrackingKeys() {
		addBindingId(ResourceCodes.title);
		addBindingId(ResourceCodes.shopImage);
		addBindingId(ResourceCodes.image);
		addBindingId(ResourceCodes.viewModel);
	}

	public String getTitle() {
		return news.getTitle();
	}

	public String getMoreCountLabel() {
		// Example: 6 items give "+3".
		return "+" + String.valueOf(news.getItemsCount() - 3);
	}

	/**
	 * True from 5 items upward.
	 */
	public boolean hasMoreItems() {
		return news.getItemsCount() > 4;
	}
}
