/*
 * Captures the arguments of one home-list composable call so the call can be replayed. The
 * constructor stores each value in a public final field. invoke(composer, flags) then forwards all
 * fifteen values, in declaration order, followed by the composer and flags, to
 * HomeScreenKt.HomeListDelegate and returns its result.
 */
package app.home;

import app.home2.HomeViewData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;

import z.y_2;

/**
 * Passes the captured arguments together with the composer on to the home list.
 */
public final class FilterListFunction implements Function2 {

    public final y_2 layoutValue;

    public final HomeViewData homeViewData;

    public final boolean enabled;

    public final Function0 firstAction;

    public final Function0 secondAction;

    public final Function1 firstCallback;

    public final Function1 secondCallback;

    public final Function0 thirdAction;

    public final Function0 fourthAction;

    public final Function1 thirdCallback;

    public final Function1 fourthCallback;

    public final Function1 fifthCallback;

    public final Function3 handler;

    /**
     * Both ints are forwarded unchanged as the two int arguments just before the composer, and
     * this class never reads or alters them.
     */
    public final int changed;

    public final int changed1;

    /**
     * Parameters follow the delegate's argument order exactly. Four Function0 and five Function1
     * values sit side by side, so swapping two of them still compiles; keep this order matched
     * with the invoke call. No argument is checked, so nulls are stored and forwarded as given.
     */
    public FilterListFunction(y_2 layoutValue, HomeViewData homeViewData, boolean enabled, Function0 firstAction, Function0 secondAction, Function1 firstCallback, Function1 secondCallback, Function0 thirdAction, Function0 fourthAction, Function1 thirdCallback, Function1 fourthCallback, Function1 fifthCallback, Function3 handler, int changed, int changed1) {
        this.layoutValue = layoutValue;
        this.homeViewData = homeViewData;
        this.enabled = enabled;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.thirdCallback = thirdCallback;
        this.fourthCallback = fourthCallback;
        this.fifthCallback = fifthCallback;
        this.handler = handler;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Casts the composer to Composer and flags to Integer. Other types fail here with
        // ClassCastException.
        return HomeScreenKt.HomeListDelegate(this.layoutValue, this.homeViewData, this.enabled, this.firstAction, this.secondAction, this.firstCallback, this.secondCallback, this.thirdAction, this.fourthAction, this.thirdCallback, this.fourthCallback, this.fifthCallback, this.handler, this.changed, this.changed1, (Composer) composer, (Integer) flags);
    }
}
