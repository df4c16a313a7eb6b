/*
 * Default status that answers false to both checks; subclasses override them.
 */
package `in`.thebase.base.api

open class Status {
    open fun isSuccess(): Boolean {
        return false
    }

    open fun isMaintenance(): Boolean {
        return false
    }
}
