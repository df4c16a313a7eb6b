package `in`.thebase.base.model

/**
 * An official SNS account shown on My page: the icon's name, the icon image and the account page;
 * each may be null.
 */
class MyPageOfficialSnsLink(
    val iconName: String?,
    val imageUrl: String?,
    val linkUrl: String?
) {
}
