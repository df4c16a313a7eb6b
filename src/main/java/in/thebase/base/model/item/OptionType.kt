/*
 * Names the two option kinds used by InternalApiCartItemOption: SELECT and FORM.
 */
package `in`.thebase.base.model.item

enum class OptionType {
    SELECT,
    FORM
}
