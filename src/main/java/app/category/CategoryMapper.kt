/*
 * Converts stored Category records into MallCategory models field by field. This covers id, depth,
 * name, lft and rght, for one record or a whole list in order.
 */
package app.category

import `in`.thebase.base.contents_external.realm.Category
import `in`.thebase.base.model.MallCategory

fun Category.toMallCategory(): MallCategory =
    MallCategory(
        id = this.category_id,
        depth = this.depth,
        name = this.name,
        lft = this.lft,
        rght = this.rght
    )

fun List<Category>.toMallCategories(): List<MallCategory> =
    this.map { it.toMallCategory() }
