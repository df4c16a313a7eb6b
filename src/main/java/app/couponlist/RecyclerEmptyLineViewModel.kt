package app.couponlist

/** The empty spacer row of the recycler lists under the name the adapter uses. */
typealias RecyclerEmptyLineViewModel = EmptyLineItem
