/*
 * Builds a Profile from an Sns, passing accountId, url, name and image by position.
 */
package app.mapper

import app.order.view.Profile
import app.order.Sns

fun Sns.toProfile(): Profile = Profile(accountId, url, name, image)
