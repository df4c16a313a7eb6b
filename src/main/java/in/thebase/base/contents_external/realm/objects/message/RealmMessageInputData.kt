package `in`.thebase.base.contents_external.realm.objects.message

import io.realm.kotlin.types.RealmObject

/**
 * A message draft kept per room. Part of the app's Realm schema (RealmManager); no field of it is read or written by
 * the code.
 */
class RealmMessageInputData : RealmObject
