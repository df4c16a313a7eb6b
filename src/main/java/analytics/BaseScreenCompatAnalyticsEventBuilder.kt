package analytics

/**
 * The event builder of app.analytics, under the name the item-list builders extend.
 */
typealias BaseScreenCompatAnalyticsEventBuilder = app.analytics.AnalyticsEventBuilder
