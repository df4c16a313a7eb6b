/*
 * Treats a nullable Int as empty when it is null or zero.
 */
package app.util

fun Int?.isNullOrZero(): Boolean = this == null || this == 0
