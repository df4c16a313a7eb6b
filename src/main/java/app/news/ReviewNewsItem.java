/*
 * Builds a news row for a review. It sets a shop grid image and an optional large image taken from
 * the reviewed item's current image and current flux. hasHighImage records whether that large
 * image was set. The constructor ends by registering title, body, shop image, shop name and date.
 */
package app.news;

import androidx.annotation.NonNull;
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

public class ReviewNewsItem extends NewsItemBase {

	public static final int LAYOUT_ID = R.id.recycler_news_item_review;

	public final ObservableField<ImageUrlData> gridImage = new ObservableField<>();
	public final ObservableField<ImageUrlData> highImage = new ObservableField<>();
	private boolean hasHighImage = false;

	public ReviewNewsItem(int id, @NonNull AppNavigator navigator, @NonNull News news) {
		super(LAYOUT_ID, id, navigator, news);
		Shop shop = news.getShop();
		gridImage.set(null);
		// A missing shop passes null for both the flux and the logo to newInstanceGrid.
		gridImage.set(ImageUrlData.newInstanceGrid(shop != null ? shop.getImageFlux() : null, shop != null ? shop.getLogo() : null));

		highImage.set(null);
		hasHighImage = false;
		Item item = news.getItem();
		if (item != null) {
			ItemImage image = item.currentImage();
			ImageFlux flux = item.currentImageFlux();
			// Either the image or the flux alone is enough. With both null, or with no item at
			// all, highImage stays null and the flag stays false.
			if (image != null || flux != null) {
				highImage.set(ImageUrlData.newInstanceHigh(flux, image));
				hasHighImage = true;
			}
		}
		bindOptions();
	}

	private void bindOptions() {
		addBinding(ResourceCodes.title);
		addBinding(ResourceCodes.body);
		addBinding(ResourceCodes.shopImage);
		addBinding(ResourceCodes.shopName);
		addBinding(ResourceCodes.date);
	}

	public String getReviewTitle() {
		return news.getTitle();
	}

	public String getReviewBody() {
		return news.getBody();
	}

	/**
	 * Reports whether the constructor built a large image from the item.
	 */
	public boolean hasHighImageFlag() {
		return hasHighImage;
	}
}
