package app.order

/** The grid card's item under the name the recommendation mapper uses. */
typealias FavoriteEntry = model.FavoriteEntry
