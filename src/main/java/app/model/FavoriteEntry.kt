package app.model

/** The grid card item under the name the item card uses. */
typealias FavoriteEntry = model.FavoriteEntry
