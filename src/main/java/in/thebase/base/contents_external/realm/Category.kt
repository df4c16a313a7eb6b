/*
 * Declares a Realm-stored category record; each Int field starts at -1 and the name starts empty.
 */
package `in`.thebase.base.contents_external.realm

import io.realm.kotlin.types.RealmObject

open class Category : RealmObject {
    var category_id: Int = -1

    var parent_id: Int = -1

    var depth: Int = -1

    var lft: Int = -1

    var rght: Int = -1

    var name: String = ""
}
