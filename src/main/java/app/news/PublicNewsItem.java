/*
 * Row model for a public news entry. It places the news's first image, if any, in gridImage,
 * records in hasImage whether it did, and then notifies the title, body, image and model binding
 * ids.
 */
package app.news;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import app.navigation.AppNavigator;

import binding.ResourceCodes;

import in.thebase.base.R;
import in.thebase.base.models.ImageFlux;
import in.thebase.base.models.ImageUrlData;
import in.thebase.base.models.News;

public class PublicNewsItem extends NewsItemBase {
	public static final int viewType = R.id.recycler_news_item_public;
	public final ObservableField<ImageUrlData> gridImage = new ObservableField<>();
	private boolean hasImage = false;

	public PublicNewsItem(int position, @NonNull AppNavigator linkHandler,
						@NonNull News news) {
		super(viewType, position, linkHandler, news);
		// noinspection ConstantConditions
		gridImage.set(null);
		hasImage = false;

		String imageUrl = news.getImage(0);
		ImageFlux imageFlux = news.getImageFlux(0);

		// Only null counts as absent, so an empty URL string still sets the image and the flag.
		if (imageUrl != null || imageFlux != null) {
			// noinspection ConstantConditions
			gridImage.set(ImageUrlData.newInstanceHigh(imageFlux, imageUrl));
			hasImage = true;
		}
		addTrackingKeys();
	}

	/**
	 * Called last so the notified views see the image already set.
	 */
	private void addTrackingKeys() {
		addBindingId(ResourceCodes.title);
		addBindingId(ResourceCodes.body);
		addBindingId(ResourceCodes.image);
		addBindingId(ResourceCodes.viewModel);
	}

	public String getTitle() {
		return news.getTitle();
	}

	public String getBody() {
		return news.getBody();
	}

	public boolean hasImageFlag() {
		return hasImage;
	}
}
