/*
 * Converts every entry of an SnsList into a Profile, keeping their order.
 */
package app.mapper

import app.order.view.Profile
import app.order.SnsList

fun SnsList.toProfileList(): List<Profile> = this.map { it.toProfile() }
