/*
 * Package-private guards that throw when a condition fails; checkPositive returns x unchanged so
 * it can wrap an argument, and checkPositive("n", 0) throws "n (0) must be > 0".
 */
package app.math;

final class MathChecks {

    static void checkNoOverflow(boolean condition, String methodName, long a, long b) {
        if (!condition)
            throw new ArithmeticException("overflow: " + methodName + "(" + a + ", " + b + ")");
    }

    static int checkPositive(String msg, int x) {
        if (x <= 0) {
            throw new IllegalArgumentException(msg + " (" + x + ") must be > 0");
        }
        return x;
    }

    static void checkRoundingUnnecessary(boolean condition) {
        if (!condition)
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
    }
}
