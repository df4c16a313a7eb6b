/*
 * Kotlin one-argument function that keeps a Scope from construction and forwards it, with each
 * Event argument, to FlowUtils.handleEvent.
 */
package app.functions2;

import kotlin.jvm.functions.Function1;

import sq.Scope;
import vq.Event;

class DelegateFunction implements Function1 {

    private final Scope source;

    public DelegateFunction(final Scope source) {
        this.source = source;
    }

    @Override
    public Object invoke(final Object p1) {
        // Any argument that is not an Event makes this cast throw ClassCastException.
        return FlowUtils.handleEvent(this.source, (Event) p1);
    }

}
