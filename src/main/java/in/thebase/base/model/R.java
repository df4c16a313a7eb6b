package in.thebase.base.model;

/**
 * 空のRクラス。
 */
public final class R {
    private R() {
        // Do nothing.
    }
}
