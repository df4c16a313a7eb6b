package app.builtins

internal class FallbackBuiltIns private constructor() : sq.j_2(
    ks.f_2("FallbackBuiltIns")
) {

    init {
        f(true)
    }

    override fun M(): xq.c_2.a_2 =
        xq.c_2.a_2.a


    companion object {
        /**
         * The private constructor leaves this as the only instance, which getInstance always
         * returns.
         */
        private val instance: sq.j_2 = FallbackBuiltIns()
        fun getInstance(): sq.j_2 = instance
    }
}
