/*
 * Numeric status that counts as success only when it equals 200.
 */
package `in`.thebase.base.api

import java.net.HttpURLConnection

class HttpStatus(val status: Int) : Status() {

    override fun isSuccess(): Boolean {
        return status == HttpURLConnection.HTTP_OK
    }
}
