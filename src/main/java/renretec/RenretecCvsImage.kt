/*
 * Wraps the image URL of one entry in RenretecViewData's cvsImages list.
 */
package renretec

data class RenretecCvsImage(val imageUrl: String)
