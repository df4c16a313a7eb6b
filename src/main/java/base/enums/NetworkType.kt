package base.enums

/**
 * The kind of network the device is on; OFF when it has none.
 */
enum class NetworkType {
    OFF,
    WIFI,
    LTE,
    MOBILE,
    WIMAX
}
