package app.favoritefolder

/**
 * The two input errors of the folder name dialog.
 */
internal enum class TextOverflowMode {
    NOT_TEXT,
    TEXT_OVERFLOW
}
