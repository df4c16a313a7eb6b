/*
 * Pairs a repoId with nullable previous and next Int keys.
 */
package app.torsalor

data class TorsaLorItemRemoteKeys(
    val repoId: String,
    val prevKey: Int?,
    val nextKey: Int?
)
