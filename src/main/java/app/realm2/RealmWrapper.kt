package app.realm2

import io.realm.kotlin.BaseRealm as RealmModel

class RealmWrapper<R: RealmModel>(private val realm: R)
