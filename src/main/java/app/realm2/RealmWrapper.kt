package app.realm2

import gp.RealmModel

class RealmWrapper<R: RealmModel>(private val realm: R)
