package com.google.firebase.remoteconfig;

/**
 * Stands in for Firebase Remote Config's FirebaseRemoteConfigValue (see FirebaseRemoteConfig):
 * a value and where it came from, read as the types the real one converts to.
 */
public class FirebaseRemoteConfigValue {
    private final String value;
    private final int source;

    FirebaseRemoteConfigValue(String value, int source) {
        this.value = value;
        this.source = source;
    }

    public String asString() {
        return value;
    }

    public long asLong() {
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return FirebaseRemoteConfig.DEFAULT_VALUE_FOR_LONG;
        }
    }

    public double asDouble() {
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return FirebaseRemoteConfig.DEFAULT_VALUE_FOR_DOUBLE;
        }
    }

    /** "1", "true", "t", "yes", "y", "on" are true, as in the real library. */
    public boolean asBoolean() {
        String v = value.trim().toLowerCase();
        return v.equals("1") || v.equals("true") || v.equals("t") || v.equals("yes") || v.equals("y") || v.equals("on");
    }

    public int getSource() {
        return source;
    }
}
