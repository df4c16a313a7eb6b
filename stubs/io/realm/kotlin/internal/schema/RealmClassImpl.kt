// Stands in for Realm Kotlin's schema description of a model class, as Realm's compiler plugin output
// (RealmMessageSendFailureData) builds it: the class and its properties.
package io.realm.kotlin.internal.schema

import io.realm.kotlin.internal.interop.ClassInfo
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.PropertyInfo
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.PropertyType

class RealmClassImpl(val cinteropClass: ClassInfo, val cinteropProperties: List<PropertyInfo>)

fun createPropertyInfo(
    name: String,
    publicName: String,
    type: PropertyType,
    collectionType: CollectionType,
    linkTarget: String?,
    linkOriginPropertyName: String?,
    isNullable: Boolean,
    isPrimaryKey: Boolean,
    isIndexed: Boolean,
    isFullTextIndexed: Boolean,
): PropertyInfo = PropertyInfo(name, publicName, type, collectionType, linkTarget ?: "", linkOriginPropertyName ?: "",
    PropertyKey(-1), isNullable, isPrimaryKey, isIndexed, isFullTextIndexed)
