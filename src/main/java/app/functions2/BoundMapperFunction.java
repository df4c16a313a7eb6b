/*
 * Kotlin one-argument function that keeps a Request from construction and passes it, with each
 * Event argument, to CoreHelper.mapEvent.
 */
package app.functions2;

import kotlin.jvm.functions.Function1;

import ls.Request;

import vq.Event;

class BoundMapperFunction implements Function1 {

    private final Request target;

    public BoundMapperFunction(final Request target) {
        this.target = target;
    }

    @Override
    public Object invoke(final Object p1) {
        // A non-Event argument fails this cast with ClassCastException, while null passes through
        // unchanged.
        return CoreHelper.mapEvent(this.target, (Event) p1);
    }

}
