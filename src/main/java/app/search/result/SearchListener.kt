/*
 * A single-method callback that asks its implementer to run a search with a filter, an operation
 * type and via-log data.
 */
package app.search.result

import `in`.thebase.base.model.SearchFiltering
import `in`.thebase.base.model.SearchOperationType
import `in`.thebase.base.model.SearchViaLogData

interface SearchListener {
    fun onSearch(searchFiltering: SearchFiltering, searchOperationType: SearchOperationType, searchVia: SearchViaLogData)
}
