/*
 * Lists four content kinds, with UNKNOWN as the first constant.
 */
package app.deeplink

enum class ContentKind {
    UNKNOWN, mix, item, shop
}
