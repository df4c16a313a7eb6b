/*
 * Row model for an emergency news entry. It shows the first image like the other single-image
 * rows, but it is tracked with analytics type 0 instead of the default. Taps on plain web links go
 * straight to the navigator, and all other taps take the base deep-link path.
 */
package app.news;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import app.deeplink.BrowserLinks;
import app.navigation.AppNavigator;

import binding.ResourceCodes;

import in.thebase.base.R;
import in.thebase.base.models.ImageFlux;
import in.thebase.base.models.ImageUrlData;
import in.thebase.base.models.News;

public class EmergencyNewsItem extends NewsItemBase {
	public static final int viewType = R.id.recycler_news_item_emergency;
	public final ObservableField<ImageUrlData> gridImage = new ObservableField<>();
	private boolean hasImage = false;

	public EmergencyNewsItem(int position, @NonNull AppNavigator linkHandler,
							 @NonNull News news) {
		super(viewType, position, linkHandler, news, 0);
		// noinspection ConstantConditions
		gridImage.set(null);
		hasImage = false;

		String imageUrl = news.getImage(0);
		ImageFlux imageFlux = news.getImageFlux(0);

		// Only null counts as absent, so an empty URL string still sets the image.
		if (imageUrl != null || imageFlux != null) {
			// noinspection ConstantConditions
			gridImage.set(ImageUrlData.newInstanceHigh(imageFlux, imageUrl));
			hasImage = true;
		}
		addTrackingKeys();
	}

	private void addTrackingKeys() {
		addBindingId(ResourceCodes.title);
		addBindingId(ResourceCodes.body);
		addBindingId(ResourceCodes.image);
		addBindingId(ResourceCodes.viewModel);
	}

	@Override
	public void onClick(View view) {
		Uri uri = null;
		if (!TextUtils.isEmpty(news.getLink())) {
			uri = Uri.parse(news.getLink());
		}

		// The web-link branch does not call the base onClick, so the tap analytics event is sent
		// only on the fallback path. Empty links and links that isHttpUrl rejects also fall back.
		if (uri != null && BrowserLinks.isHttpUrl(uri)) {
			linkHandler.openUri(uri);
		} else {
			super.onClick(view);
		}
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
