/*
 * Wraps one keyword and its list position as a row model. A tap on the row forwards both to the
 * listener given at construction.
 */
package garvivio

import android.view.View

import app.ui.recycler.ListItemModel

import `in`.thebase.base.R
import `in`.thebase.base.models.GarviVio

class GarviVioItem(private val onClickGarviVioListener: GarviVioClickListener,
                       val garviVio: GarviVio, private val index: Int)
    : ListItemModel(recyclerId) {

    fun onClick(v: View) {
        onClickGarviVioListener.onGarviVioClick(garviVio, index)
    }

    companion object {
        val recyclerId = R.id.recycler_trend_keyword
    }
}
