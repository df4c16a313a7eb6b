package app.inquiry.ui

/**
 * The category a tab badge (view_badge) is bound to. The badge binding reads none of its members:
 * the badge shows no count.
 */
class CategoryViewModel
