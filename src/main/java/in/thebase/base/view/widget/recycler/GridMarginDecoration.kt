package `in`.thebase.base.view.widget.recycler

/** The grid spacing decoration under the name that some list screens use. */
typealias GridMarginDecoration = app.decoration.GridSpacingDecoration
