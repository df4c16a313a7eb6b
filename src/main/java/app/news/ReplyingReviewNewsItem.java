/*
 * Row model for a review-reply news entry. The shop image goes into gridImage and the reviewed
 * item's current image, when there is one, into highImage, with hasHighImage recording whether it
 * was set. Binding ids are notified after both images are set.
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

public class ReplyingReviewNewsItem extends NewsItemBase {
	public static final int viewType = R.id.recycler_news_item_replying_review;
	public final ObservableField<ImageUrlData> gridImage = new ObservableField<>();
	public final ObservableField<ImageUrlData> highImage = new ObservableField<>();
	private boolean hasHighImage = false;

	public ReplyingReviewNewsItem(int position, @NonNull AppNavigator linkHandler,
									 @NonNull News news) {
		super(viewType, position, linkHandler, news);

		Shop shop = news.getShop();

		// noinspection ConstantConditions
		gridImage.set(null);
		// A missing shop passes null for both the flux and the logo.
		gridImage.set(ImageUrlData.newInstanceGrid(
				shop != null ? shop.getImageFlux() : null, shop != null ? shop.getLogo() : null));

		highImage.set(null);
		hasHighImage = false;
		Item item = news.getItem();
		if (item != null) {
			ItemImage itemImage = item.currentImage();
			ImageFlux imageFlux = item.currentImageFlux();
			// Either an item image or a flux is enough. Without an item, or with neither image,
			// highImage stays null and the flag stays false.
			if (itemImage != null || imageFlux != null) {
				// noinspection ConstantConditions
				highImage.set(ImageUrlData.newInstanceHigh(imageFlux, itemImage));
				hasHighImage = true;
			}
		}
		addTrackingKeys();
	}

	/**
	 * Includes shopImage because this row also binds the shop image in gridImage.
	 */
	private void addTrackingKeys() {
		addBindingId(ResourceCodes.title);
		addBindingId(ResourceCodes.body);
		addBindingId(ResourceCodes.shopImage);
		addBindingId(ResourceCodes.image);
		addBindingId(ResourceCodes.viewModel);
	}

	public String getTitle() {
		return news.getTitle();
	}

	public String getBody() {
		return news.getBody();
	}

	public boolean hasHighImageFlag() {
		return hasHighImage;
	}
}
