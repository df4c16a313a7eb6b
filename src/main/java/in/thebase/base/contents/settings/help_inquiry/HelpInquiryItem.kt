package `in`.thebase.base.contents.settings.help_inquiry

/**
 * Holds one list entry: its title, an optional url, the kind that selects header or row, and the
 * styles applied to headers. title is var because the adapter overwrites it for some kinds.
 */
class HelpInquiryItem(var title: String, val url: String?, val lineType: ItemType, val styleTypes: List<StyleType>) {

    enum class ItemType {
        COMMON_INQUIRY, ROW, HELP, INQUIRY_PAY_ID
    }

    enum class StyleType {
        BOLD, DIVIDER_TOP, DIVIDER_BOTTOM, CLICK_ABLE, SIZE_15SP
    }

}
