/*
 * Row model for a new-items news entry: the shop image plus four thumbnail slots, each with a
 * presence flag, and a "+N" label when there are more than four items. trackItem builds a
 * list-item analytics event, and openLink sends it when the tapped link is an item link.
 */
package app.news;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import app.analytics.AnalyticsEvent;
import app.deeplink.DeepLinkParser;
import app.navigation.AppNavigator;

import analytics2.ItemListEvent;

import binding.ResourceCodes;

import in.thebase.base.R;
import in.thebase.base.models.ImageFlux;
import in.thebase.base.models.ImageUrlData;
import in.thebase.base.models.Images;
import in.thebase.base.models.ItemImage;
import in.thebase.base.models.News;
import in.thebase.base.models.Shop;

public class ItemsNewsItem extends NewsItemBase {
	public static final int viewType = R.id.recycler_news_item_new_item;
	public final ObservableField<ImageUrlData> gridImage = new ObservableField<>();
	/**
	 * These are parallel four-slot lists: index i of itemImagePresent tells whether index i of
	 * itemImages is shown.
	 */
	public final ObservableArrayList<ImageUrlData> itemImages = new ObservableArrayList<>();
	public final ObservableArrayList<Boolean> itemImagePresent = new ObservableArrayList<>();

	private AnalyticsEvent tracker;

	public ItemsNewsItem(int position, @NonNull AppNavigator linkHandler, @NonNull News news) {
		super(viewType, position, linkHandler, news);
		Shop shop = news.getShop();

		// noinspection ConstantConditions
		gridImage.set(null);
		gridImage.set(ImageUrlData.newInstanceGrid(
				shop != null ? shop.getImageFlux() : null, shop != null ? shop.getLogo() : null));

		// The slots must exist before bindItemImage runs, since set on an empty list throws
		// IndexOutOfBoundsException.
		initItemSlots();
		int count = 4;
		for (int i = 0; i < count; i++) {
			bindItemImage(i);
		}
		addTrackingKeys();
	}

	private void initItemSlots() {
		for (int i = 0; i < 4; i++) {
			itemImages.add(i, null);
			itemImagePresent.add(i, false);
		}
	}

	private void bindItemImage(int index) {
		int count = news.getItemImageCount();
		// Slot 0 is always filled, even when there are no item images, because the limit is at
		// least 1. Example: 2 images fill slots 0 and 1 and mark slots 2 and 3 absent.
		if (index < ((count < 1) ? 1 : count)) {
			Images images = news.getItemImage(index);
			ItemImage img = null;
			if (images != null) {
				img = images.getFirstImage();
			}

			ImageFlux flux = news.getItemImageFlux(index);

			itemImages.set(index, ImageUrlData.newInstanceGrid(flux, img));

			itemImagePresent.set(index, true);
		} else {
			itemImagePresent.set(index, false);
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
		// Example: 7 items give "+4".
		return "+" + String.valueOf(news.getItemsCount() - 3);
	}

	public boolean hasMoreItems() {
		return news.getItemsCount() > 4;
	}

	@Override
	protected void openLink(Context context, Uri uri) {
		// tracker is set only by trackItem, so trackItem must have run before the tap reaches this
		// point.
		if (DeepLinkParser.isItemHostLink(context, uri)) {
			tracker.send();
		}
	}

	public void trackItem(int index) {
		ItemListEvent itemListEvent = new ItemListEvent("");
		tracker = itemListEvent.setItemId(news.getItem().getId()).setIndex(index).build();
	}

}
