package `in`.thebase.base.view.widget

/** The text watcher that hands on the whole new text, under the name some view models use. */
typealias OnTextListener = TextChangedListener
