package logging

/**
 * The tag a class logs under: its simple name.
 */
class LogTag private constructor(val value: String) {

    override fun toString(): String = value

    companion object {
        @JvmStatic
        fun of(clazz: Class<*>): LogTag = LogTag(clazz.simpleName)
    }
}
