package realm.types

import io.realm.kotlin.Deleteable

/**
 * Declares no members, so everything it offers comes from Deleteable.
 */
public interface RealmValue : Deleteable
