/*
 * Unchecked exception with no message or fields of its own.
 */
package `in`.thebase.base.api.exceptions

class NoDataException : RuntimeException()
