package sequence

/** Supplies a sequence of values together with their count. */
interface SequenceSource<T> {
    val values: Sequence<T>

    /**
     * The default walks the whole sequence on every read, so a one-shot or infinite sequence needs
     * an override.
     */
    val count: Int
        get() = values.count()
}
