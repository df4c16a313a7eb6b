package app.order

/** The grid card's data under the name the recommendation mapper uses. */
typealias FavCardItemData = model.FavCardItemData
