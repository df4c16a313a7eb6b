/*
 * Receives a tapped keyword together with its position in the list.
 */
package garvivio

import `in`.thebase.base.models.GarviVio

interface GarviVioClickListener {
    fun onGarviVioClick(garviVio: GarviVio, index: Int)
}
