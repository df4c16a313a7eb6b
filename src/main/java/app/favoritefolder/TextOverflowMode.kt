package app.favoritefolder

/**
 * This enum is private, so only code in this file can reference it.
 */
private enum class TextOverflowMode {
    NOT_TEXT,
    TEXT_OVERFLOW
}
