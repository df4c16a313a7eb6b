/*
 * Status parsed from a string: success means exactly "yes", and maintenance is decided by
 * IsMaintenance.
 */
package `in`.thebase.base.api

class ErrorCodeStatus(val status: String) : Status() {

    override fun isSuccess(): Boolean {
        return status == "yes"
    }

    override fun isMaintenance(): Boolean {
        return IsMaintenance.checkBy(status)
    }
}
