package app.deeplink

/**
 * The pay session id holder, under the name that screens inject it by.
 */
typealias PaySessionIdHelper = AutoBackupState
