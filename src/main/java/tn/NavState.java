package tn;

/**
 * Size step of one dot in the scroll navigator, from the selected dot down to hidden.
 */
public enum NavState {
    SELECTED,
    MAX,
    MIDDLE,
    MIN,
    NONE
}
