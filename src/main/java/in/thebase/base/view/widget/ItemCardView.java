/*
 * Shows one product card in a grid. bindItem fills the inflated layout from a GridItem, choosing
 * the image source, the price view, the status labels and the favourite icon. Taps on the card,
 * the favourite icon or the deleted pane are routed through onClick. The child views are looked up
 * once in bindViews and kept in an ItemViewHolder stored as the view's tag, which every later
 * method reads back. Favourite toggles change the icon from the request callbacks, undo it on
 * failure, and fire analytics events and an optional listener on completion.
 */
package in.thebase.base.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import app.analytics.AnalyticsEvent;

import com.bumptech.glide.RequestManager;

import favorite.FavoriteItemsAllRepository;

import in.thebase.base.R;
import in.thebase.base.models.GridItem;
import in.thebase.base.models.ImageUrlData;
import in.thebase.base.models.Item;

import com.bumptech.glide.request.RequestOptions;

import app.notify.ItemFlagStore;

import app.core.FragmentContext;

import app.deeplink.DialogHelper;
import app.deeplink.FormatUtils;
import app.glide.util.GlideHelper;
import app.navigation3.AppNavigator;

public class ItemCardView extends FrameLayout implements View.OnClickListener, Item.OnSetFavListener {

    /**
     * Told about an item only after a favourite-on request completes; turning a favourite off does
     * not call it.
     */
    private ItemSelectListener favListener;
    /**
     * Sent after the card opens its item; setFbClickData only stores a non-null event once an item
     * is bound.
     */
    private AnalyticsEvent clickCallback;
    private AnalyticsEvent favCallback;
    /**
     * Set only by the FragmentContext constructor, and used by openItem to open the bound item.
     */
    private AppNavigator navigator;

    private GridItem item = null;
    /**
     * Stays -1 until an item is bound, and confirmRemove does nothing while it is -1; setData
     * always binds position 0.
     */
    private int position = -1;
    /**
     * Callbacks for turning a favourite on: onStart shows the filled icon at once, onFailure puts
     * the empty icon back, and onComplete notifies the listener and sends the analytics event with
     * the favourite flag true.
     */
    private ItemFlagStore.FlagCallback favOnCallback = new ItemFlagStore.FlagCallback() {
        @Override
        public void onStart() {
            setFav(true);
        }

        @Override
        public void onFailure() {
            setFav(false);
        }

        @Override
        public void onComplete() {
            if (favListener != null && item != null) {
                favListener.onItemSelected(item.getId(), item.getName(), item.getImageUrl());
            }

            if (favCallback != null) {
                favCallback.setFav(true);
                favCallback.send();
            }
        }
    };
    /**
     * Mirror of favOnCallback for removing a favourite; onComplete only sends the analytics event,
     * with the flag false.
     */
    private ItemFlagStore.FlagCallback favOffCallback = new ItemFlagStore.FlagCallback() {
        @Override
        public void onStart() {
            setFav(false);
        }

        @Override
        public void onFailure() {
            setFav(true);
        }

        @Override
        public void onComplete() {
            if (favCallback != null) {
                favCallback.setFav(false);
                favCallback.send();
            }
        }
    };

    public ItemCardView(@NonNull Context context) {
        super(context);

        bindViews();
    }

    public ItemCardView(Context context, AttributeSet attrs) {
        super(context, attrs);

        bindViews();
    }

    /**
     * Builds the card from the fragment's context and keeps the navigator used when the card is
     * tapped.
     */
    public ItemCardView(FragmentContext fragmentContext, AppNavigator navigator) {
        this(fragmentContext.getContext());
        this.navigator = navigator;
    }

    private void bindViews() {
        // Inflates the grid item layout into this FrameLayout, so the ids below are found among
        // this view's children.
        inflate(getContext(), R.layout.view_grid_item, this);

        ItemViewHolder holder = new ItemViewHolder();

        holder.setCardView(findViewById(R.id.card_view));
        holder.setImage((ImageView) findViewById(R.id.img_item));
        holder.setNameText((TextView) findViewById(R.id.txt_item_name));
        holder.setPriceText((TextView) findViewById(R.id.txt_item_price));
        holder.setSalePriceText((TextView) findViewById(R.id.txt_item_sale_price));
        holder.setComingSoonText((TextView) findViewById(R.id.coming_soon_text));
        holder.setSalesFinishText((TextView) findViewById(R.id.sales_finish_txt));
        holder.setSoldOutPane(findViewById(R.id.txt_sold_out));
        holder.setFavImage((ImageView) findViewById(R.id.img_fav));
        holder.getFavImage().setOnClickListener(this);
        holder.setDeletePane(findViewById(R.id.pane_deleted));
        holder.getDeletePane().setOnClickListener(this);

        // Every other method reads the holder back with getTag(), so the tag must keep holding it.
        setTag(holder);
        holder.getCardView().setOnClickListener(this);
    }

    private static void onRemoveConfirmed(boolean okPressed) {
        // The confirmation result is not acted upon.
    }

    private void confirmRemove() {
        // No item has been bound through bindItem yet.
        if (-1 == position) {
            return;
        }
        // The dialog needs a support fragment manager, so any other kind of context shows nothing.
        if (!(getContext() instanceof AppCompatActivity)) {
            return;
        }

        FragmentActivity activity = (AppCompatActivity) getContext();
        String msg = getContext().getString(R.string.item_remove_dialog_message);

        DialogHelper.showConfirmDialog(activity.getSupportFragmentManager(), msg, ItemCardView::onRemoveConfirmed);
    }

    /**
     * The direction is chosen from item.isFavorite(), and each callback's setFav writes the new
     * state into the item, so the next tap reads whatever the last callback set.
     */
    private synchronized void toggleFavorite() {
        if (item == null) {
            return;
        }

        // Status 2 is the state that shows the sales-finish label in bindItem; favourite changes
        // are ignored for it.
        if (item.getSalesStatus() == 2) {
            return;
        }

        if (!item.isFavorite() ) {
            FavoriteItemsAllRepository.Companion.favorite(item.getId(), favOnCallback);
        } else {
            FavoriteItemsAllRepository.Companion.unfavorite(item.getId(), favOffCallback);
        }
    }

    private void openItem() {
        if (item == null) {
            return;
        }
        // The analytics event is sent only after the navigation call returns.
        navigator.openItemReviewForm(getContext(), item.getId(), true);
        if (clickCallback != null) {
            clickCallback.send();
        }
    }

    private ItemViewHolder bindItem(int position, GridItem item) {
        this.item = item;
        this.position = position;

        ItemViewHolder holder = (ItemViewHolder) getTag();

        // Three image cases: no id clears the image, an id with no URL shows the bundled
        // placeholder, otherwise Glide loads a URL.
        if (TextUtils.isEmpty(item.getId())) {
            holder.getImage().setImageBitmap(null);
        } else if (TextUtils.isEmpty(item.getImageUrl())) {
            holder.getImage().setImageResource(R.drawable.no_image_640);
        } else {
            ImageUrlData imageData = item.getImageUrlData();
            RequestManager requestManager = GlideHelper.getRequestManager(getContext());

            // The structured image data wins over the plain URL, and when it asks for a resize
            // Glide overrides the target size with getResizeWH(). With no request manager nothing
            // is loaded and the view keeps what it showed.
            if (imageData != null && imageData.getUrl() != null) {
                if (requestManager != null) {
                    if (imageData.isNeedResize()) {
                        requestManager
                                .load(imageData.getUrl())
                                .apply(new RequestOptions()
                                        .override(imageData.getResizeWH())
                                ).into(holder.getImage());
                    } else {
                        requestManager
                                .load(imageData.getUrl())
                                .into(holder.getImage());
                    }
                }
            } else {
                if (requestManager != null) {
                    requestManager
                            .load(item.getImageUrl())
                            .into(holder.getImage());
                }
            }
        }
        holder.getNameText().setText(item.getName());

        String priceStr = "";
        // A negative price becomes empty text; for example -1 shows nothing, while 1200 goes
        // through FormatUtils.formatPrice.
        if (item.getPrice() < 0) {
            priceStr = "";
        } else {
            priceStr = FormatUtils.formatPrice(getContext(), item.getPrice());
        }
        // Only one of the two price views is visible: the sale view when the item is on sale,
        // otherwise the normal one.
        if (item.isSale()) {
            holder.getSalePriceText().setText(priceStr);
            holder.getSalePriceText().setVisibility(VISIBLE);
            holder.getPriceText().setVisibility(GONE);
        } else {
            holder.getPriceText().setText(priceStr);
            holder.getPriceText().setVisibility(VISIBLE);
            holder.getSalePriceText().setVisibility(GONE);
        }

        // Also makes the favourite icon visible again after recycle hid it.
        setFav(item.isFavorite());

        // The deleted pane covers the card for any non-empty visibility status other than
        // "public".
        if (TextUtils.isEmpty(item.getVisibleStatus()) ||
                "public".equals(item.getVisibleStatus())) {
            holder.getDeletePane().setVisibility(GONE);
        } else {
            holder.getDeletePane().setVisibility(VISIBLE);
        }

      // Status 0 shows the coming-soon label, 2 the sales-finish label and 1 neither; any other
      // value leaves both labels as they were.
      switch (item.getSalesStatus()) {
        case 0:
          holder.getSalesFinishText().setVisibility(GONE);
          holder.getComingSoonText().setVisibility(VISIBLE);
          break;
        case 1:
          holder.getComingSoonText().setVisibility(GONE);
          holder.getSalesFinishText().setVisibility(GONE);
          break;
        case 2:
          holder.getComingSoonText().setVisibility(GONE);
          holder.getSalesFinishText().setVisibility(VISIBLE);
          break;
      }

      // The sold-out pane is never shown for status 0, even when the item is flagged sold out.
      if (item.isSoldOut() && item.getSalesStatus() != 0) {
            holder.getSoldOutPane().setVisibility(VISIBLE);
        } else {
            holder.getSoldOutPane().setVisibility(GONE);
        }

        return holder;
    }

    /**
     * Clears the bound item and the displayed content; with item null, clicks and setFav do
     * nothing until data is set again.
     */
    public void recycle() {
        this.item = null;
        ItemViewHolder holder = (ItemViewHolder) getTag();
        holder.getImage().setImageDrawable(null);
        holder.getNameText().setText(null);
        holder.getPriceText().setText(null);
        holder.getSalePriceText().setText(null);
        holder.getSoldOutPane().setVisibility(GONE);
        holder.getFavImage().setVisibility(GONE);
    }

    public GridItem getItem() {
        return this.item;
    }

    @Override
    public void onClick(View v) {
        // Ignores taps on a recycled or never-bound card.
        if (item == null) {
            return;
        }

        int id = v.getId();
        if (id == R.id.img_fav) {
            toggleFavorite();
        } else if (id == R.id.pane_deleted) {
            confirmRemove();
        } else if (id == R.id.card_view) {
            openItem();
        }
    }

    public void setData(GridItem item) {
        bindItem(0, item);
    }

    /**
     * Does nothing while no item is bound; otherwise makes the icon visible and writes the state
     * back into the bound item.
     */
    @Override
    public void setFav(boolean isFav) {
        if (item == null) {
            return;
        }

        ItemViewHolder holder = (ItemViewHolder) getTag();
        holder.getFavImage().setVisibility(VISIBLE);

        if (isFav) {
            holder.getFavImage().setImageResource(R.drawable.ic_item_fav_on);
        } else {
            holder.getFavImage().setImageResource(R.drawable.ic_item_fav_off);
        }

        // Keeps the bound item in step with the icon, because toggleFavorite decides the next
        // request from this flag.
        item.setIsFavorite(isFav);
    }

    public void setFavListener(ItemSelectListener listener) {
        this.favListener = listener;
    }

    /**
     * A null event clears the stored one at any time, but a non-null event is dropped while no
     * item is bound, so call this after setData.
     */
    public void setFbClickData(AnalyticsEvent data) {
        if (data == null) {
            this.clickCallback = null;
            return;
        }
        if (item == null) {
            return;
        }
        this.clickCallback = data;
    }

    /**
     * Same rule as setFbClickData: call it after setData or a non-null event is ignored.
     */
    public void setFbFavData(AnalyticsEvent data) {
        if (data == null) {
            this.favCallback = null;
            return;
        }

        if (item == null) {
            return;
        }
        this.favCallback = data;
    }

    /**
     * The card binds the GridItem built from the Item. Registering setFav lets later favourite
     * changes on the Item update this card while it still shows that item.
     */
    public void setData(Item item) {
        GridItem gItem = GridItem.createInstance(item);
        setData(gItem);
        // The listener is registered on the source Item, not on the GridItem bound here.
        item.setSetFavListener(isFav -> {
            if (this.item == gItem) {
                setFav(isFav);
            }
        });
    }

    /**
     * Holds the child views found once in bindViews, so binding does not search the view tree
     * again.
     */
    private static class ItemViewHolder {
        private View cardView;
        private ImageView image;
        private TextView nameText;
        private TextView priceText;
        private TextView comingSoonText;
        private TextView salesFinishText;

        private TextView salePriceText;
        private View soldOutPane;
        private View deletePane;
        private ImageView favImage;

        public View getCardView() {
            return cardView;
        }

        public ImageView getImage() {
            return image;
        }

        public TextView getNameText() {
            return nameText;
        }

        public TextView getPriceText() {
            return priceText;
        }

        public TextView getComingSoonText() {
            return comingSoonText;
        }

        public TextView getSalePriceText() {
            return salePriceText;
        }

        public TextView getSalesFinishText() {
            return salesFinishText;
        }

        public View getSoldOutPane() {
            return soldOutPane;
        }

        public ImageView getFavImage() {
            return favImage;
        }

        public View getDeletePane() {
            return deletePane;
        }

        public void setCardView(View cardView) {
            this.cardView = cardView;
        }

        public void setImage(ImageView image) {
            this.image = image;
        }

        public void setNameText(TextView nameText) {
            this.nameText = nameText;
        }

        public void setPriceText(TextView priceText) {
            this.priceText = priceText;
        }

        public void setComingSoonText(TextView comingSoonText) {
            this.comingSoonText = comingSoonText;
        }

        public void setSalePriceText(TextView salePriceText) {
            this.salePriceText = salePriceText;
        }

        public void setSalesFinishText(TextView salesFinishText) {
            this.salesFinishText = salesFinishText;
        }

        public void setSoldOutPane(View soldOutPane) {
            this.soldOutPane = soldOutPane;
        }

        public void setDeletePane(View deletePane) {
            this.deletePane = deletePane;
        }

        public void setFavImage(ImageView favImage) {
            this.favImage = favImage;
        }
    }

    /**
     * Receives the item's id, name and image URL after it was favourited.
     */
    public interface ItemSelectListener {
        void onItemSelected(@NonNull String itemId, @NonNull String name, String imgUrl);
    }
}
