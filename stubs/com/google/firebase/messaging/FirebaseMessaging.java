package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

/**
 * Stands in for Firebase Cloud Messaging's token source: the called members of FirebaseMessaging.
 * The served library needs a FirebaseApp made from the Firebase project's values, which the app
 * lacks, and Google's messaging servers to hand out a token. This one makes a random token on this
 * device the first time one is asked for and keeps it in the app's preferences, as the library
 * keeps its token, until it is deleted; the next request then makes a new one.
 */
public class FirebaseMessaging {
    private static final String PREFERENCES = "com.google.firebase.messaging";
    private static final String KEY_TOKEN = "token";
    private static FirebaseMessaging instance;

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    public synchronized Task<String> getToken() {
        SharedPreferences preferences = preferences();
        if (preferences == null) return Tasks.forException(new IllegalStateException("no application context"));
        String token = preferences.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "") + ":" + UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(KEY_TOKEN, token).apply();
        }
        return Tasks.forResult(token);
    }

    public synchronized Task<Void> deleteToken() {
        SharedPreferences preferences = preferences();
        if (preferences == null) return Tasks.forException(new IllegalStateException("no application context"));
        preferences.edit().remove(KEY_TOKEN).apply();
        return Tasks.forResult(null);
    }

    private static SharedPreferences preferences() {
        Context context;
        try {
            context = FirebaseApp.getInstance().getApplicationContext();
        } catch (IllegalStateException e) {
            try {
                context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e2) {
                return null;
            }
        }
        return context == null ? null : context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
