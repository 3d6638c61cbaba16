// Stand-in for Firebase Auth (not served here; see README, "Stand-ins"): signs in whoever signs
// in, with a uid derived from the e-mail, and keeps the signed-in e-mail in the app's
// SharedPreferences file "firebase_auth" until signOut(), so it outlives restarts. The Context is
// the running Application, from android.app.ActivityThread.currentApplication().
package com.google.firebase.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final String EMAIL = "email";

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** The signed-in user, or null when nobody is signed in. */
    public FirebaseUser getCurrentUser() {
        String email = prefs().getString(EMAIL, null);
        return email == null ? null : new FirebaseUser(email);
    }

    /** Any e-mail and password sign in; the task succeeds at once. */
    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        prefs().edit().putString(EMAIL, email).apply();
        return Tasks.forResult(new AuthResult(new FirebaseUser(email)));
    }

    public void signOut() {
        prefs().edit().remove(EMAIL).apply();
    }

    private static SharedPreferences prefs() {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return app.getSharedPreferences("firebase_auth", Context.MODE_PRIVATE);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
