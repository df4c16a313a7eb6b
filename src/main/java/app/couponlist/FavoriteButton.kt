/*
 * Wraps one Item as a card view model that adds a selection mode on top of ItemCardViewModel.
 * While isSelectMode is true, a click flips isSelected and calls the optional SelectionListener
 * instead of the inherited click handling. Each change to either flag calls notifyChange. The
 * companion builds one instance per item.
 */
package app.couponlist

import android.view.View
import app.navigation.AppNavigator
import `in`.thebase.base.models.Item
import app.notify.ItemFlagStore
import app.notify.SessionHelper

class FavoriteButton(
	navigator: AppNavigator,
	statusManager: SessionHelper,
	favManager: ItemFlagStore,
	favListener: FavoriteButtonViewModel.FavoriteActionListener,
	item: Item,
	isSalesEndItemFavAvailable: Boolean,
	isSelectMode: Boolean,
	favButtonViewModel: FavoriteButtonViewModel = FavoriteButtonViewModel(statusManager, favManager, navigator, favListener)
) : ItemCardViewModel(navigator, statusManager, favManager, favListener, isSalesEndItemFavAvailable, favButtonViewModel) {

	// Leaving select mode also clears the selection.
	var isSelectMode: Boolean = false
		set(value) {
			field = value
			// This goes through the isSelected setter, so switching selection mode off calls
			// notifyChange twice.
			if (!value) isSelected = false
			notifyChange()
		}
	var isSelected: Boolean = false
		set(value) {
			field = value
			notifyChange()
		}

	private var selectionListener: SelectionListener? = null

	override fun onItemClick(v: View) {
		if (isSelectMode) {
			isSelected = !isSelected
			selectionListener?.onSelectionChanged()
			return
		}
		super.onItemClick(v)
	}

	fun setSelectionListener(listener: SelectionListener?) {
		this.selectionListener = listener
	}

	interface SelectionListener {
		fun onSelectionChanged()
	}

	/**
	 * This block sits after the property declarations, so their false initializers run first and
	 * the setter then applies the constructor flag.
	 */
	init {
		bindItem(item)
		this.isSelectMode = isSelectMode
	}

	companion object {
		@JvmStatic
		fun createList(
			navigator: AppNavigator,
			statusManager: SessionHelper,
			favManager: ItemFlagStore,
			favListener: FavoriteButtonViewModel.FavoriteActionListener,
			items: Collection<Item>,
			isSalesEndItemFavAvailable: Boolean,
			isSelectMode: Boolean
		): List<FavoriteButton> {
			val list = ArrayList<FavoriteButton>(items.size)
			for (item in items) {
				// Each card gets its own default FavoriteButtonViewModel, while the other
				// collaborators are shared, and an empty collection yields an empty list.
				list.add(
					FavoriteButton(
						navigator,
						statusManager,
						favManager,
						favListener,
						item,
						isSalesEndItemFavAvailable,
						isSelectMode
					)
				)
			}
			return list
		}
	}
}
