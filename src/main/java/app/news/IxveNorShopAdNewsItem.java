/*
 * Builds a news row for a shop advertisement. It sets a shop grid image from the shop's flux and
 * logo. It also sets an optional large image, built from the ad's image string or its flux.
 * hasHighImage records whether that large image exists, so the layout can show or hide it. The
 * constructor then registers title, body, shop image, shop name and date.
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
import in.thebase.base.models.IxveNorShopAd;

public class IxveNorShopAdNewsItem extends NewsItemBase {

	public static final int LAYOUT_ID = R.id.recycler_news_item_shop_push_shop_ad;
	public final ObservableField<ImageUrlData> gridImage = new ObservableField<>();
	public final ObservableField<ImageUrlData> highImage = new ObservableField<>();
	private boolean hasHighImage = false;

	public IxveNorShopAdNewsItem(int id, @NonNull AppNavigator navigator, @NonNull News news) {
		super(LAYOUT_ID, id, navigator, news);
		Shop shop = news.getShop();
		gridImage.set(null);
		// A missing shop passes null for both the flux and the logo.
		gridImage.set(ImageUrlData.newInstanceGrid(shop != null ? shop.getImageFlux() : null, shop != null ? shop.getLogo() : null));
		highImage.set(null);
		hasHighImage = false;
		IxveNorShopAd pushShopAd = news.getIxveNorShopAd();
		if (pushShopAd != null) {
			String image = pushShopAd.getImage();
			ImageFlux imageFlux = pushShopAd.getImageFlux();

			// Either source is enough. For example, an empty string with a non-null flux still
			// builds the image, while an empty string with a null flux leaves highImage null and
			// the flag false.
			if (!TextUtils.isEmpty(image) || imageFlux != null) {
				highImage.set(ImageUrlData.newInstanceHigh(imageFlux, image));
				// Stays false whenever the news carries no shop ad.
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

	public String getShopAdTitle() {
		return news.getTitle();
	}

	public String getShopAdBody() {
		return news.getBody();
	}

	/**
	 * Reports whether the constructor set a large image. The layout can use it to decide whether
	 * to show one.
	 */
	public boolean hasShopAdImage() {
		return hasHighImage;
	}
}
