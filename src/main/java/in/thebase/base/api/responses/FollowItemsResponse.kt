/*
 * Holds a list of items read from the response, empty by default.
 */
package `in`.thebase.base.api.responses

import `in`.thebase.base.api.ResponseBase2
import `in`.thebase.base.models.Item

class FollowItemsResponse : ResponseBase2() {
  val items: List<Item> = emptyList()
}
