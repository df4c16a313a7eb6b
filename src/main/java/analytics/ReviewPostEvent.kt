package analytics

/**
 * The posted-review event of app.analytics builders ("review": item, order, variation, score,
 * whether a comment was written), under the name the review form sends it by.
 */
typealias ReviewPostEvent = analytics3.ReviewLogBuilder
