/*
 * Builds a news row for an item advertisement. The row has a shop grid image and up to six ad
 * image slots, each paired with a visibility flag. The constructor first fills both observable
 * lists with six placeholders. bindAd then fills each slot that the ad has an image for and hides
 * the rest. adCount records how many leading slots were used. Finally the constructor registers
 * the resource codes the row binds.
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
import in.thebase.base.models.Images;
import in.thebase.base.models.ItemImage;
import in.thebase.base.models.News;
import in.thebase.base.models.Shop;
import in.thebase.base.models.IxveNorItemAd;

public class IxveNorItemAdNewsItem extends NewsItemBase {

	public static final int LAYOUT_ID = R.id.recycler_news_item_shop_push_item_ad;
	public final ObservableField<ImageUrlData> gridImage = new ObservableField<>();
	/**
	 * Always holds exactly six entries once constructed. A null entry means the slot has no image.
	 */
	public final ObservableArrayList<ImageUrlData> items = new ObservableArrayList<>();
	public final ObservableArrayList<Boolean> visibility = new ObservableArrayList<>();
	/**
	 * Stays 0 when the news has no ad, or when the ad reports no images.
	 */
	private int adCount = 0;

	public IxveNorItemAdNewsItem(int id, @NonNull AppNavigator navigator, @NonNull News news) {
		super(LAYOUT_ID, id, navigator, news);
		Shop shop = news.getShop();
		gridImage.set(null);
		// A missing shop passes null for both the flux and the logo to newInstanceGrid.
		gridImage.set(ImageUrlData.newInstanceGrid(shop != null ? shop.getImageFlux() : null, shop != null ? shop.getLogo() : null));
		initPlaceholders();
		for (int k = 0; k < 6; k++){
			// Calls bindAd for slots 0 to 5, so an ad with more than six images only shows the
			// first six.
			bindAd(news.getIxveNorItemAd(), k);
		}
		bindTrackers();
	}

	private void initPlaceholders() {
		for (int i = 0; i < 6; i++) {
			// The placeholders give both lists a size of six. The later set(idx, ...) calls need
			// that size and would fail with an index error on empty lists.
			items.add(i, null);
			visibility.add(i, false);
		}
	}

	private void bindAd(IxveNorItemAd ixveNorItemAd, int idx){
		if (ixveNorItemAd == null) return;
		// For example, with 3 images, slots 0 to 2 become visible and slots 3 to 5 are hidden,
		// giving adCount 3. With 10 images, all six slots show and adCount is 6.
		if (idx < ixveNorItemAd.getImageCount()) {
			Images images = ixveNorItemAd.getImage(idx);
			// A slot whose images are missing still becomes visible, with only the flux (and a
			// null image) passed on.
			ItemImage itemImage = images != null ? images.getFirstImage() : null;
			ImageFlux imageFlux = ixveNorItemAd.getImageFlux(idx);
			items.set(idx, ImageUrlData.newInstanceGrid(imageFlux, itemImage));
			visibility.set(idx, true);
			// Set from the index, so it ends at the highest filled slot plus one.
			adCount = idx + 1;
		} else {
			visibility.set(idx, false);
		}
	}

	private void bindTrackers() {
		addBinding(ResourceCodes.title);
		addBinding(ResourceCodes.body);
		addBinding(ResourceCodes.shopImage);
		addBinding(ResourceCodes.shopName);
		addBinding(ResourceCodes.date);
		// Unlike the other ad and review rows, this row also binds imageCount.
		addBinding(ResourceCodes.imageCount);
	}

	public String getAdTitle() {
		return news.getTitle();
	}

	public String getAdBody() {
		return news.getBody();
	}

	public int getAdCount() {
		return adCount;
	}
}
