package app.ui.recycler

/** The row base of RecyclerDataAdapter lists, under the name some rows extend. */
typealias RecyclerData = RecyclerDataBase
