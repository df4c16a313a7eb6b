/*
 * Binds a FavoriteViewModel2 to a favorite button made of a ConstraintLayout root, an icon
 * ImageView and a count TextView. Property callbacks and setItem OR bits into a shared dirtyFlags
 * word under the instance lock. executeBindings then snapshots and clears that word and, mask by
 * mask, reads only the getters whose bits are set, pushing drawables, text color, text, visibility
 * and a click listener to the views. The favorited state decides which of two reusable listener
 * objects is attached to the root.
 */
package ui;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BR;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.couponlist.FavoriteViewModel2;
import in.thebase.base.R;
import androidx.appcompat.content.res.AppCompatResources;

public class ViewFavButtonEllipseBindingImpl extends ImageTextBinding {
	/**
	 * Both tables are null, so mapBindings gets no included layouts and no views looked up by id.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;

	@NonNull
	private final ConstraintLayout rootLayout;

	/**
	 * Bits: 0x1 whole item, 0x2 favorited, 0x4 hasPendingUpdate, 0x8 favCount, 0x10 full
	 * invalidate. Starting at -1 marks everything dirty until the first pass.
	 */
	private long dirtyFlags = -1L;

	public ViewFavButtonEllipseBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
		// Maps the layout's three views into an array (slot 0 root, 1 icon, 2 title) and hands it
		// to the private constructor.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any set bit, including the -1 start value, means executeBindings still has work to
			// do.
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs. Bit 0x10 is in every view-updating mask of executeBindings,
			// so the next pass rewrites all views.
			dirtyFlags = 0x10L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Local field 0 is the item registered in setItem. The return value tells the base class
		// whether to schedule a rebind.
		switch (localFieldId) {
			case 0:
				return onFavChanged((FavoriteViewModel2) object, fieldId);
		}
		return false;
	}

	private boolean onFavChanged(FavoriteViewModel2 FavChanged, int fieldId) {
		// BR._all marks only the item bit, and every mask in executeBindings includes that bit, so
		// the whole view set is refreshed. Ids other than the four handled here return false and
		// leave the views unchanged.
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		} else if (fieldId == BR.favorited) {
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		} else if (fieldId == BR.pendingUpdate) {
			synchronized (this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		} else if (fieldId == BR.favCount) {
			synchronized (this) {
				dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void setItem(@Nullable FavoriteViewModel2 Item) {
		// Registers slot 0 so that later property changes of this item arrive through
		// onFieldChange with local id 0.
		updateRegistration(0, Item);
		this.mItem = Item;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.item);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// The flags are copied and cleared under the lock. A change that arrives while views are
		// being written then sets fresh bits for another pass instead of being lost.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		FavoriteViewModel2 Item = mItem;
		boolean favorited = false;
		String roundedFavCount = null;
		int pendingVisibility = 0;
		Drawable iconDrawable = null;
		int titleColor = 0;
		Drawable backgroundDrawable = null;

		if ((dirtyFlags & 0x1fL) != 0) {

			// 0x19 = 0x1 | 0x8 | 0x10: item, favCount or invalidate.
			if ((dirtyFlags & 0x19L) != 0) {
				if (Item != null) {
					// read Item.roundedFavCount
					roundedFavCount = Item.getRoundedFavCount();
				}
			}

			// Mask 0x15 covers item, pendingUpdate or invalidate. The root is shown only while an
			// update is pending; with a null item the flag stays false, so the root becomes
			// INVISIBLE.
			if ((dirtyFlags & 0x15L) != 0) {
				boolean pendingApply = false;
				if (Item != null) {
					// read Item.hasPendingUpdate
					pendingApply = Item.getHasPendingUpdate();
				}
				if ((dirtyFlags & 0x15L) != 0) {
					if (pendingApply) {
						dirtyFlags |= 0x400L;
					} else {
						dirtyFlags |= 0x200L;
					}
				}

				// read hasPendingUpdate ? View.VISIBLE : View.INVISIBLE
				pendingVisibility = pendingApply ? View.VISIBLE : View.INVISIBLE;
			}

			// Mask 0x13 covers item, favorited or invalidate. For example, a lone favorited change
			// gives flags 0x2, which matches 0x13 but not 0x15 or 0x19. Only the icon, background,
			// title color and click listener are then rewritten.
			if ((dirtyFlags & 0x13L) != 0) {
				if (Item != null) {
					// read Item.favorited
					favorited = Item.getFavorited();
				}
				// also selects which click listener gets created below
				if ((dirtyFlags & 0x13L) != 0) {
					// Adds 0x40 when the item is favorited and 0x20 otherwise. These bits decide
					// which of the two listener objects is prepared below.
					if (favorited) {
						dirtyFlags |= 0x5140L;
					} else {
						dirtyFlags |= 0x28a0L;
					}
				}

				if (favorited) {
					iconDrawable = AppCompatResources.getDrawable(this.image.getContext(), R.drawable.ic_fav_on);
				} else {
					iconDrawable = AppCompatResources.getDrawable(this.image.getContext(), R.drawable.ic_item_fav_off);
				}

				// read favorited ? @color/app_theme : @color/base_red
				titleColor = getColorFromResource(this.title, favorited ? R.color.app_theme : R.color.base_red);

				// read favorited ? @drawable/item_info_fav_back_border_radius_on : @drawable/item_info_fav_back_border_radius_off
				backgroundDrawable = favorited ? AppCompatResources.getDrawable(rootLayout.getContext(), R.drawable.item_info_fav_back_border_radius_on) : AppCompatResources.getDrawable(rootLayout.getContext(), R.drawable.item_info_fav_back_border_radius_off);
			}
		}

		FavClickListener favClickListener = null;
		// The listener is created once, kept in favListener and pointed at the current item on
		// each pass. With a null item nothing is prepared, and the root gets a null listener.
		if ((dirtyFlags & 0x20L) != 0) {
			if (Item != null) {
				FavClickListener listener = favListener;
				if (listener == null) {
					listener = new FavClickListener();
					favListener = listener;
				}
				favClickListener = listener.withItem(Item);
			}
		}

		DetailClickListener detailClickListener = null;
		if ((dirtyFlags & 0x40L) != 0) {
			if (Item != null) {
				DetailClickListener detailListener = this.detailListener;
				if (detailListener == null) {
					detailListener = new DetailClickListener();
					this.detailListener = detailListener;
				}
				detailClickListener = detailListener.withItem(Item);
			}
		}

		View.OnClickListener clickListener = null;
		if ((dirtyFlags & 0x13L) != 0) {
			// read favorited ? detailClickListener : favClickListener
			clickListener = favorited ? detailClickListener : favClickListener;
		}

		if ((dirtyFlags & 0x13L) != 0) {
			ImageViewBindingAdapter.setImageDrawable(this.image, iconDrawable);
			ViewBindingAdapter.setBackground(this.rootLayout, backgroundDrawable);
			this.rootLayout.setOnClickListener(clickListener);
			this.title.setTextColor(titleColor);
		}
		if ((dirtyFlags & 0x15L) != 0) {
			this.rootLayout.setVisibility(pendingVisibility);
		}
		// With a null item, roundedFavCount stays null and that null is passed on as the title
		// text.
		if ((dirtyFlags & 0x19L) != 0) {
			TextViewBindingAdapter.setText(this.title, roundedFavCount);
		}
	}
	@Nullable
	private FavClickListener favListener;
	@Nullable
	private DetailClickListener detailListener;

	/**
	 * Calls onFavoriteClick on the item and is attached while the item is not favorited. withItem
	 * returns null for a null item, so no listener is set in that case.
	 */
	public static class FavClickListener implements View.OnClickListener {
		@Nullable
		private FavoriteViewModel2 item;
		public FavClickListener withItem(@Nullable FavoriteViewModel2 item) {
			this.item = item;
			return item == null ? null : this;
		}
		@Override
		public void onClick(View view) {
			this.item.onFavoriteClick(view);
		}
	}
	/**
	 * Calls onUnfavoriteClick on the item and is attached while the item is favorited.
	 */
	public static class DetailClickListener implements View.OnClickListener {
		@Nullable
		private FavoriteViewModel2 item;
		public DetailClickListener withItem(@Nullable FavoriteViewModel2 item) {
			this.item = item;
			return item == null ? null : this;
		}
		@Override
		public void onClick(View view) {
			this.item.onUnfavoriteClick(view);
		}
	}

	private ViewFavButtonEllipseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Passes 1 as the local field count, matching the single observed slot used for the item.
		super(bindingComponent, root, 1
, (ImageView) bindings[1]
, (TextView) bindings[2]
);
		// Clearing the tags removes the layout tags that mapBindings used to find these views.
		this.image.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.title.setTag(null);
		setRootTag(root);
		// Schedules the first full bind once all views are assigned.
		invalidateAll();
	}

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted. A value of another type fails the cast with a
        // ClassCastException.
        if (BR.item == variableId) {
            setItem((FavoriteViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
