package app.annotation

/**
 * The same marker as annotations.Injectable, under the name some files import.
 */
typealias Injectable = annotations.Injectable
