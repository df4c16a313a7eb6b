/*
 * Carries a row's viewType and span size; toString renders the object as Gson JSON.
 */
package app.ui.recycler

import com.google.gson.Gson

abstract class RecyclerDataBase constructor(val viewType: Int, private val spanSize: Int = 1) {

    override fun toString(): String {
        return Gson().toJson(this).orEmpty()
    }
}
