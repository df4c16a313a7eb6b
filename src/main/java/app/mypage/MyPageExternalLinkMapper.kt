package app.mypage

import `in`.thebase.base.model.MyPageExternalLink

// Links without a label or a URL are left out.
fun List<MyPageExternalLink>.toLinkViewDataList(): List<ExternalLinkViewData> {
    return mapNotNull { it.toLinkViewData() }
}

/**
 * Returns null if either label or link is null; otherwise both are passed through.
 */
fun MyPageExternalLink.toLinkViewData(): ExternalLinkViewData? {
    val label = label ?: return null
    val link = link ?: return null
    return ExternalLinkViewData(label = label, link = link)
}
