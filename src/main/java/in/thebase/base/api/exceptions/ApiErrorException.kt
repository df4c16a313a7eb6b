/*
 * Unchecked exception that carries a userMessage string with the throwable.
 */
package `in`.thebase.base.api.exceptions

class ApiErrorException(val userMessage: String) : RuntimeException()
