package `in`.thebase.base.contents_external.realm.objects

import io.realm.kotlin.types.RealmObject

/**
 * Read state of shop push notices. Part of the app's Realm schema (RealmManager); no field of it is read or written by
 * the code.
 */
class RealmIxveNorReadInfo : RealmObject
