/*
 * Stateless Kotlin one-argument function that casts its argument to Request and returns
 * ActionUtils.convertRequest's result.
 */
package app.functions2;

import kotlin.jvm.functions.Function1;

import ls.Request;

class ConverterFunction implements Function1 {

    /**
     * Holds no state, so callers can share this one instance.
     */
    public static final ConverterFunction INSTANCE = new ConverterFunction();

    public ConverterFunction() {
    }

    @Override
    public Object invoke(final Object p1) {
        return ActionUtils.convertRequest((Request) p1);
    }

}
