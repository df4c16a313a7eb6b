package app.couponlist

/** The empty spacer column of the recycler lists under the name the adapter uses. */
typealias RecyclerEmptyRowViewModel = EmptyRowItem
