package app.home2

/**
 * The mapping's name for the target item of a recommended group.
 */
typealias RecommendedTargetItemViewData = RecommendedTargetItem
