/*
 * Each instance gets its own random UUID string, fixed at construction and never reassigned.
 */
package app.order

import java.util.UUID

class RequestUuid {
    val uuid = UUID.randomUUID().toString()
}
