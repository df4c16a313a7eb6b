/*
 * Home tab kinds, each paired with the string held in type.
 */
package base.enums

enum class HomeTabType(val type: String) {
    TIMELINE("timeline"),
    NEWS("news"),
    MESSAGE("message"),
    PAY_ID_NEWS("payIdNews"),
}
