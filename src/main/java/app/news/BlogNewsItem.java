/*
 * Row model for a blog news entry. The shop's image fills gridImage, and the article's image, when
 * present, fills highImage, with hasHighImage recording whether it was set. Binding ids are
 * notified once the images are in place, and the title and body are read from the news on each
 * call.
 */
package app.news;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import app.navigation.AppNavigator;

import binding.ResourceCodes;

import in.thebase.base.R;
import in.thebase.base.models.ImageFlux;
import in.thebase.base.models.ImageUrlData;
import in.thebase.base.models.News;
import in.thebase.base.models.Shop;
import in.thebase.base.models.shop.BlogArticle;

public class BlogNewsItem extends NewsItemBase {
	public static final int viewType = R.id.recycler_news_item_blog;
	public final ObservableField<ImageUrlData> gridImage = new ObservableField<>();
	public final ObservableField<ImageUrlData> highImage = new ObservableField<>();
	private boolean hasHighImage = false;

	public BlogNewsItem(int position, @NonNull AppNavigator linkHandler,
						@NonNull News news) {
		super(viewType, position, linkHandler, news);
		Shop shop = news.getShop();

		// noinspection ConstantConditions
		gridImage.set(null);
		// A missing shop passes null for both the image flux and the logo.
		gridImage.set(ImageUrlData.newInstanceGrid(
				shop != null ? shop.getImageFlux() : null, shop != null ? shop.getLogo() : null));

		highImage.set(null);
		hasHighImage = false;
		BlogArticle blogArticle = news.getBlogArticle();
		if (blogArticle != null) {
			String imageUrl = blogArticle.getImage();
			ImageFlux imageFlux = blogArticle.getImageFlux();
			// An article counts as having an image if its URL is non-empty or it has a flux;
			// otherwise highImage stays null and the flag stays false.
			if (!TextUtils.isEmpty(imageUrl) || imageFlux != null) {
				// noinspection ConstantConditions
				highImage.set(ImageUrlData.newInstanceHigh(imageFlux, imageUrl));
				hasHighImage = true;
			}
		}
		addTrackingKeys();
	}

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
