/*
 * Abstract Number whose conversions, equality, hash, ordering and text all derive from the
 * rawValue Long that a subclass supplies.
 */
package realm.types

public abstract class RealmMutableInt
    : Number(), Comparable<RealmMutableInt> {
    override fun toByte(): Byte = computeByte()

    override fun toDouble(): Double = computeDouble()

    // Equal only to another RealmMutableInt with the same rawValue; a plain Long 5 is never equal
    // to one holding 5.
    override fun equals(other: Any?): Boolean =
        when {
            other === this -> true
            other == null -> false
            else ->
                (other as? RealmMutableInt)
                    ?.let { this.rawValue == it.rawValue }
                    ?: false
        }

    override fun toFloat(): Float = computeFloat()

    // Narrowing truncates: a rawValue of 300 gives 44 as a Byte.
    private fun computeByte(): Byte = this.rawValue.toByte()

    private fun computeDouble(): Double = this.rawValue.toDouble()

    // Uses rawValue alone, as equals does, so equal instances share a hash.
    override fun hashCode(): Int = this.rawValue.hashCode()

    private fun computeFloat(): Float = this.rawValue.toFloat()

    override fun toInt(): Int = computeInt()

    private fun computeInt(): Int = this.rawValue.toInt()

    override fun toLong(): Long = computeLong()

    private fun computeLong(): Long = this.rawValue

    override fun compareTo(other: RealmMutableInt): Int {
        return this.rawValue compareTo other.rawValue
    }

    private fun computeShort(): Short = this.rawValue.toShort()

    override fun toShort(): Short = computeShort()

    public abstract val rawValue: Long

    override fun toString(): String = "RealmMutableInt{$rawValue}"

    public companion object
}
