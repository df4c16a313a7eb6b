/*
 * Binds an ItemCardViewModel to an item card made of labels, frames and four included child
 * bindings. setItem, or setVariable with BR.item, stores the model and marks a dirty bit.
 * executeBindings then reads the model's image binder, status, price, sale and advertisement
 * values, turns them into texts and visibilities, and pushes them to the views and child bindings.
 * It finishes by running each child's own bindings. The dirty-flag long is the shared state:
 * setters, field-change callbacks and invalidateAll set bits under the object's lock, and
 * executeBindings takes and clears them.
 */
package ui;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.inquiry.ui.ImageBinder;
import app.couponlist.FavoriteViewModel2;
import app.couponlist.ItemCardViewModel;
import app.deeplink.FormatUtils;
import in.thebase.base.R;
import in.thebase.base.models.Item;
import in.thebase.base.view.widget.SquareFrameLayoutView;

public class ViewItemCardBindingImpl extends ItemCardBinding2 {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// Fifteen binding slots, indices 0 to 14. Each setIncludes call names the parent slot, the
		// slot indices its included bindings receive, and their layouts.
		sIncludes = new ViewDataBinding.IncludedLayouts(15);
		// Slot 1, the imageFrame, hosts two includes that land in slots 13 and 14.
		sIncludes.setIncludes(1, 
				new String[] {"view_fav_button_mini", "view_sold_out"},
				new int[] {13, 14},
				new int[] { R.layout.view_fav_button_mini,
						R.layout.view_sold_out});
		// Slot 2, the imageSquare, hosts the image include in slot 11.
		sIncludes.setIncludes(2, 
				new String[] {"view_item_card_image"},
				new int[] {11},
				new int[] { R.layout.view_item_card_image});
		// Slot 6, the badgeFrame, hosts the ads include in slot 12.
		sIncludes.setIncludes(6, 
				new String[] {"view_ads"},
				new int[] {12},
				new int[] { R.layout.view_ads});
		// No extra views are collected by id, so every view comes through one of the numbered
		// slots.
		sViewsWithIds = null;
	}
	// views
	@NonNull
	private final TextView discountLabel;
	@NonNull
	private final CardView cardView2;
	@NonNull
	private final TextView statusLabel;
	@NonNull
	private final SquareFrameLayoutView imageSquare;
	private final ContentBinding2 imageBinding;
	@NonNull
	private final FrameLayout imageFrame;
	@NonNull
	private final TextView deliveryLabel;
	@NonNull
	private final FrameLayout badgeFrame;
	private final ImageOnlyBinding adBinding;
	@NonNull
	private final TextView priceSubLabel;
	@NonNull
	private final TextView priceLabel;
	@NonNull
	private final TextView titleLabel;
	@NonNull
	private final TextView salesLabel;
	private final ViewBaseBinding favButtonBinding;

	/**
	 * Starts with every bit set. 0x1 marks a change in the FavoriteViewModel2 in slot 0, 0x2 the
	 * slot-1 observable, 0x4 the item, and 0x8 a full invalidation. Read and written only inside
	 * synchronized(this).
	 */
	private long dirtyFlags = -1L;

	public ViewItemCardBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings walks the root and fills a 15-entry array with views and included bindings
		// at the slot numbers declared in the static block.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
	}

	@Override
	public boolean hasPendingBindings() {
		// Own bits are checked under the lock, and children are asked outside it. Any child with
		// work makes the whole card report pending.
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (imageBinding.hasPendingBindings()) {
			return true;
		}
		if (adBinding.hasPendingBindings()) {
			return true;
		}
		if (cardView.hasPendingBindings()) {
			return true;
		}
		if (favButtonBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs. 0x8 alone falls inside both masks that executeBindings
			// tests (0xd and 0xc), so every view is rebound.
			dirtyFlags = 0x8L;
		}
		// Each child is invalidated as well, so a full rebind reaches the included layouts and not
		// only this card's own views.
		imageBinding.invalidateAll();
		adBinding.invalidateAll();
		cardView.invalidateAll();
		favButtonBinding.invalidateAll();
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot given to updateRegistration or the superclass: 0 is the
		// FavoriteViewModel2 read from the item, 1 the binding passed to the superclass
		// constructor, 2 the item itself. Any other slot reports no change.
		switch (localFieldId) {
			case 0:
				return onItemChanged((FavoriteViewModel2) object, fieldId);
			case 1:
				return onFavButtonChanged((AvatarImageBinding) object, fieldId);
			case 2:
				return onDetailChanged((ItemCardViewModel) object, fieldId);
		}
		return false;
	}

	private boolean onItemChanged(FavoriteViewModel2 ItemChanged, int fieldId) {
		// Only a BR._all notification marks the card dirty. A change reported for a single
		// property id returns false and schedules nothing.
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onDetailChanged(ItemCardViewModel DetailChanged, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onFavButtonChanged(AvatarImageBinding FavButtonChanged, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void setItem(@Nullable ItemCardViewModel Item) {
		// Registers the new item in slot 2 first, replacing the previous item's registration so
		// that notifications reach onDetailChanged.
		updateRegistration(2, Item);
		this.mItem = Item;
		synchronized (this) {
			// 0x4 is in both masks, so the next pass re-reads the FavoriteViewModel2 and every
			// item-derived value.
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(BR.item);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// Snapshot and clear under the lock. A change that arrives while binding sets fresh bits
		// and triggers another pass instead of being lost.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		ItemCardViewModel item = mItem;
		FavoriteViewModel2 favButton = null;
		ImageBinder imageBinder = null;
		DetailClickListener detailClickListener = null;
		String name = null;
		String priceText = null;
		String priceSubText = null;
		int finishedAvailableVisibility = 0;
		int finishedNotAvailableVisibility = 0;
		int soldOutVisibility = 0;
		int privateVisibility = 0;
		int beforeSalesVisibility = 0;
		int advertisementVisibility = 0;
		int priceVisibility = 0;
		int priceSubVisibility = 0;

		// 0xd covers bits 0x1, 0x4 and 0x8. Example: if only the FavoriteViewModel2 reported a
		// change, flags are 0x1, so 0x1 & 0xd is nonzero but 0x1 & 0xc is zero, and only
		// cardView.setModel runs again.
		if ((dirtyFlags & 0xdL) != 0) {
			if (item != null) {
				// read item.favViewModel
				favButton = item.getFavViewModel();
			}
			// Re-registers slot 0 on each pass, so onItemChanged follows whichever view model the
			// current item returns. With no item, null is registered.
			updateRegistration(0, favButton);

			// Item-derived values are read only when the item changed or everything was
			// invalidated.
			if ((dirtyFlags & 0xcL) != 0) {
				Item.ItemStatus status = null;
				int price = 0;
				boolean sale = false;
				boolean advertisement = false;
				// With a null item every local keeps its default. No status matches, sale and
				// advertisement are false, name is null, and the price texts are built from 0.
				if (item != null) {
					// read item.imageBinder
					imageBinder = item.getImageBinder();
					// read item.status
					status = item.getStatus();
					// read item.price
					price = item.getPrice();

					// One listener instance is cached and reused, and withDetail re-points it at
					// the current item instead of allocating one per pass.
					DetailClickListener listener = this.detailListener;
					if (listener == null) {
						listener = new DetailClickListener();
						this.detailListener = listener;
					}
					detailClickListener = listener.withDetail(item);
					// read item.sale
					sale = item.isSale();
					// read item.advertisement
					advertisement = item.isAdvertisement();
					name = item.getName();
				}
				if ((dirtyFlags & 0xcL) != 0) {
					if (sale) {
						dirtyFlags |= 0x8020L;
					} else {
						dirtyFlags |= 0x4010L;
					}
				}
				if ((dirtyFlags & 0xcL) != 0) {
					if (advertisement) {
						dirtyFlags |= 0x800L;
					} else {
						dirtyFlags |= 0x400L;
					}
				}

				// Each flag compares status by identity with one enum constant, so at most one is
				// true, and a null status makes all five false.
				boolean finishedAndAvailableFav = status == Item.ItemStatus.FinishedAndAvailableFav;
				boolean finishedAndNotAvailableFav = status == Item.ItemStatus.FinishedAndNotAvailableFav;
				boolean soldOut = status == Item.ItemStatus.SoldOut;
				boolean isPrivate = status == Item.ItemStatus.Private;
				boolean beforeSales = status == Item.ItemStatus.BeforeSales;
				// read FormatUtils.formatInt(price)
				String formattedPrice = FormatUtils.formatInt(price);

				// read sale ? View.VISIBLE : View.GONE
				priceSubVisibility = sale ? View.VISIBLE : View.GONE;
				// read sale ? View.GONE : View.VISIBLE
				priceVisibility = sale ? View.GONE : View.VISIBLE;
				// read advertisement ? View.VISIBLE : View.GONE
				advertisementVisibility = advertisement ? View.VISIBLE : View.GONE;

				if ((dirtyFlags & 0xcL) != 0) {
					if (finishedAndAvailableFav) {
						dirtyFlags |= 0x20000L;
					} else {
						dirtyFlags |= 0x10000L;
					}
				}
				if ((dirtyFlags & 0xcL) != 0) {
					if (finishedAndNotAvailableFav) {
						dirtyFlags |= 0x2000L;
					} else {
						dirtyFlags |= 0x1000L;
					}
				}
				if ((dirtyFlags & 0xcL) != 0) {
					if (soldOut) {
						dirtyFlags |= 0x200L;
					} else {
						dirtyFlags |= 0x100L;
					}
				}
				if ((dirtyFlags & 0xcL) != 0) {
					if (isPrivate) {
						dirtyFlags |= 0x80000L;
					} else {
						dirtyFlags |= 0x40000L;
					}
				}
				if ((dirtyFlags & 0xcL) != 0) {
					if (beforeSales) {
						dirtyFlags |= 0x80L;
					} else {
						dirtyFlags |= 0x40L;
					}
				}

				// Status labels use INVISIBLE and so keep their layout space when hidden. The
				// sold-out include below uses GONE.
				finishedAvailableVisibility = finishedAndAvailableFav ? View.VISIBLE : View.INVISIBLE;
				finishedNotAvailableVisibility = finishedAndNotAvailableFav ? View.VISIBLE : View.INVISIBLE;
				soldOutVisibility = soldOut ? View.VISIBLE : View.GONE;
				privateVisibility = isPrivate ? View.VISIBLE : View.INVISIBLE;
				beforeSalesVisibility = beforeSales ? View.VISIBLE : View.INVISIBLE;

				// read String.format(@string/price, FormatUtils.formatInt(price))
				Resources resources = priceSubLabel.getResources();
				// Both price texts hold the same formatted value in R.string.price, and sale
				// decides which one shows. Example: sale true gives priceSubLabel VISIBLE and
				// priceLabel GONE.
				priceSubText = resources.getString(R.string.price, formattedPrice);
				priceText = priceLabel.getResources().getString(R.string.price, formattedPrice);
			}
		}
		if ((dirtyFlags & 0xdL) != 0) {
			// cardView receives the FavoriteViewModel2, possibly null, whenever bit 0x1, 0x4 or
			// 0x8 is set.
			this.cardView.setModel(favButton);
		}
		if ((dirtyFlags & 0xcL) != 0) {
			// A null listener, which is what a missing item yields, removes click handling from
			// the card root.
			this.cardView2.setOnClickListener(detailClickListener);
			// statusLabel follows FinishedAndNotAvailableFav, discountLabel
			// FinishedAndAvailableFav, deliveryLabel Private and salesLabel BeforeSales. The root
			// of the slot-14 include follows SoldOut.
			this.statusLabel.setVisibility(finishedNotAvailableVisibility);
			this.favButtonBinding.getRoot().setVisibility(soldOutVisibility);
			this.imageBinding.setModel(imageBinder);
			this.salesLabel.setVisibility(beforeSalesVisibility);
			this.discountLabel.setVisibility(finishedAvailableVisibility);
			this.deliveryLabel.setVisibility(privateVisibility);
			this.badgeFrame.setVisibility(advertisementVisibility);
			TextViewBindingAdapter.setText(this.titleLabel, name);
			TextViewBindingAdapter.setText(this.priceLabel, priceText);
			this.priceLabel.setVisibility(priceVisibility);
			TextViewBindingAdapter.setText(this.priceSubLabel, priceSubText);
			this.priceSubLabel.setVisibility(priceSubVisibility);
		}
		// Children run after their models were set above, so they bind the new values in this same
		// pass.
		ViewDataBinding.executeBindingsOn(imageBinding);
		ViewDataBinding.executeBindingsOn(adBinding);
		ViewDataBinding.executeBindingsOn(cardView);
		ViewDataBinding.executeBindingsOn(favButtonBinding);
	}
	/**
	 * Cached click listener, created lazily in executeBindings and reused across passes.
	 */
	@Nullable
	private DetailClickListener detailListener;

	/**
	 * Forwards card clicks to the bound item's onItemClick.
	 */
	public static class DetailClickListener implements View.OnClickListener {
		@Nullable
		private ItemCardViewModel item;
		public DetailClickListener withDetail(@Nullable ItemCardViewModel item) {
			this.item = item;
			// Returns null for a null item, so setOnClickListener leaves the card without a
			// listener while there is no item.
			return item == null ? null : this;
		}
		@Override
		public void onClick(View view) {
			this.item.onItemClick(view);
		}
	}

	private ViewItemCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Reserves three observable slots, 0 to 2, and hands the slot-13 include to the
		// superclass.
		super(bindingComponent, root, 3
, (AvatarImageBinding) bindings[13]
);
		// Each included binding is linked as a contained child, so its rebind requests go through
		// this card.
		setContainedBinding(this.cardView);
		this.cardView2 = (CardView) bindings[0];
		// Clearing the tag removes the binding marker that mapBindings used to find this view.
		this.cardView2.setTag(null);
		this.imageFrame = (FrameLayout) bindings[1];
		this.imageFrame.setTag(null);
		this.statusLabel = (TextView) bindings[10];
		this.statusLabel.setTag(null);
		this.favButtonBinding = (ViewBaseBinding) bindings[14];
		setContainedBinding(this.favButtonBinding);
		this.imageSquare = (SquareFrameLayoutView) bindings[2];
		this.imageSquare.setTag(null);
		this.imageBinding = (ContentBinding2) bindings[11];
		setContainedBinding(this.imageBinding);
		this.salesLabel = (TextView) bindings[3];
		this.salesLabel.setTag(null);
		this.discountLabel = (TextView) bindings[4];
		this.discountLabel.setTag(null);
		this.deliveryLabel = (TextView) bindings[5];
		this.deliveryLabel.setTag(null);
		this.badgeFrame = (FrameLayout) bindings[6];
		this.badgeFrame.setTag(null);
		this.adBinding = (ImageOnlyBinding) bindings[12];
		setContainedBinding(this.adBinding);
		this.titleLabel = (TextView) bindings[7];
		this.titleLabel.setTag(null);
		this.priceLabel = (TextView) bindings[8];
		this.priceLabel.setTag(null);
		this.priceSubLabel = (TextView) bindings[9];
		this.priceSubLabel.setTag(null);
		setRootTag(root);
		// Marks everything dirty, so the first pass binds all views.
		invalidateAll();
	}

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted. Any other id returns false, telling the caller the variable
        // does not belong to this layout.
        if (BR.item == variableId) {
            setItem((ItemCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
