/*
 * Zero-argument Kotlin function that defers ActionUtils.computeResult on its captured owner until
 * invoke is called.
 */
package app.functions2;

import kotlin.jvm.functions.Function0;

class ResultSupplier implements Function0 {

    private final ActionUtils owner;

    public ResultSupplier(final ActionUtils owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // Each call runs computeResult again, because no result is cached here.
        return ActionUtils.computeResult(this.owner);
    }

}
