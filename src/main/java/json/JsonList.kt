package json

/**
 * Marks a response field that holds a JSON array; Gson fills it by the field's name like any other.
 */
@Target(AnnotationTarget.FIELD)
annotation class JsonList
