package realm.types

import io.realm.kotlin.Deleteable as d_2

/**
 * Declares no members, so everything it offers comes from d_2.
 */
public interface RealmValue : d_2
