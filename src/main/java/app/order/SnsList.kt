/*
 * Exposes Sns entries only through iteration, delegating iterator() to the wrapped private list.
 */
package app.order

class SnsList(private val list: List<Sns>) : Iterable<Sns> {
    override fun iterator(): Iterator<Sns> {
        return list.iterator()
    }
}
