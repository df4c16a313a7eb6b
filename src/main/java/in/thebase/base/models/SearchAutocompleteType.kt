/*
 * Tags what kind of row an autocomplete item is and whether it can be removed. Only HISTORY
 * reports removable as true, and the other three report false.
 */
package `in`.thebase.base.models

enum class SearchAutocompleteType {
    HISTORY {
        override val removable: Boolean
            get() = true
    },
    SUGGEST_WORD {
        override val removable: Boolean
            get() = false
    },
    SHOP {
        override val removable: Boolean
            get() = false
    },
    CATEGORY {
        override val removable: Boolean
            get() = false
    };

    abstract val removable: Boolean

}
