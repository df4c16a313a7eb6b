package com.google.firebase.database;

import java.util.Map;

/** Stands for Firebase Realtime Database's DataSnapshot: a location's value (maps for objects). */
public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    public DataSnapshot child(String path) {
        Object child = value instanceof Map ? ((Map<?, ?>) value).get(path) : null;
        return new DataSnapshot(child);
    }

    public <T> T getValue(Class<T> valueType) {
        return valueType.isInstance(value) ? valueType.cast(value) : null;
    }
}
