package app.domain

import app.history.HistoryItemsRepository
import `in`.thebase.base.models.Item

/**
 * The recently viewed items, newest first; at most [limit] of them when a limit is given.
 */
class HistoryItemsUseCase(private val historyItemsRepository: HistoryItemsRepository) {

    fun getHistoryItems(limit: Int = Int.MAX_VALUE): List<Item> =
        historyItemsRepository.getHistoryItems().take(limit)
}
