/*
 * Holds a width and height as filled by DeviceSizeProvider; either may be null.
 */
package app.bnpl

internal data class DeviceSize(
    val width: Int?,
    val height: Int?
)
