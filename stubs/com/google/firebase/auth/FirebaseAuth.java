// Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth is not served by any registry):
// a plain sign-in service with its accounts kept in this process's memory. Email accounts need a
// well-formed address and a password of at least 6 characters; Facebook credentials sign in (and
// on first use create) the account of the Facebook user the token belongs to (with no Facebook
// server here: the user of the Facebook SDK's current access token, which must be that token).
// Results come as completed gms Tasks; auth state listeners are called on the main thread.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Patterns;
import com.facebook.AccessToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {
    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static FirebaseAuth instance;

    private final Map<String, FirebaseUser> byEmail = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>(); // uid -> password
    private final Map<String, FirebaseUser> byFacebookUser = new HashMap<>();
    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * The signed-in user is held only in this field, so a new process starts signed out, unlike
     * Firebase, which restores the last user from disk.
     */
    private FirebaseUser currentUser;

    FirebaseAuth() {
    }

    /**
     * This stub needs no FirebaseApp; Firebase's getInstance throws IllegalStateException when the
     * default app was never initialized.
     */
    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        // In this stub a null or empty email or password gives a failed Task; Firebase throws
        // IllegalArgumentException at the call instead.
        if (!validEmail(email)) return Tasks.forException(badEmail());
        if (password == null || password.length() < 6) {
            return Tasks.forException(new FirebaseAuthWeakPasswordException("ERROR_WEAK_PASSWORD",
                    "The password must be at least 6 characters long.", "Password should be at least 6 characters"));
        }
        if (byEmail.containsKey(email)) {
            return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE",
                    "An account already exists for this email address."));
        }
        FirebaseUser user = new FirebaseUser(this, newUid(), email);
        byEmail.put(email, user);
        passwords.put(user.getUid(), password);
        return signedIn(user);
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (!validEmail(email)) return Tasks.forException(badEmail());
        FirebaseUser user = byEmail.get(email);
        if (user == null) return Tasks.forException(noUser());
        if (!passwords.get(user.getUid()).equals(password)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD",
                    "The password is wrong for this account."));
        }
        return signedIn(user);
    }

    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (!(credential instanceof FacebookAuthCredential)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL",
                    "This sign-in provider is not available."));
        }
        String token = ((FacebookAuthCredential) credential).accessToken;
        if (token == null || token.isEmpty()) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL",
                    "The Facebook access token is empty."));
        }
        AccessToken current = AccessToken.getCurrentAccessToken();
        if (current == null || !token.equals(current.getToken())) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL",
                    "The Facebook access token is not valid."));
        }
        FirebaseUser user = byFacebookUser.get(current.getUserId());
        if (user == null) {
            user = new FirebaseUser(this, newUid(), null);
            byFacebookUser.put(current.getUserId(), user);
        }
        return signedIn(user);
    }

    /** Answers whether a reset mail would go out: it does for a known address, else the user is not found. */
    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        if (!validEmail(email)) return Tasks.forException(badEmail());
        if (!byEmail.containsKey(email)) return Tasks.forException(noUser());
        // No mail is sent in this stub; the Task only reports success, while Firebase actually
        // sends the reset mail.
        return Tasks.forResult(null);
    }

    public void signOut() {
        synchronized (this) {
            if (currentUser == null) return;
            currentUser = null;
        }
        notifyListeners();
    }

    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listeners.contains(listener)) listener.onAuthStateChanged(this);
        });
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    /** Removes the account of user; called by FirebaseUser.delete(). */
    void deleteAccount(FirebaseUser user) {
        boolean wasCurrent;
        synchronized (this) {
            byEmail.values().remove(user);
            byFacebookUser.values().remove(user);
            passwords.remove(user.getUid());
            wasCurrent = user == currentUser;
            if (wasCurrent) currentUser = null;
        }
        if (wasCurrent) notifyListeners();
    }

    private Task<AuthResult> signedIn(FirebaseUser user) {
        user.signInTime = System.currentTimeMillis();
        currentUser = user;
        notifyListeners();
        return Tasks.forResult(() -> user);
    }

    private void notifyListeners() {
        for (AuthStateListener listener : listeners) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onAuthStateChanged(this));
        }
    }

    private static boolean validEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    private static FirebaseAuthInvalidCredentialsException badEmail() {
        return new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is not valid.");
    }

    private static FirebaseAuthInvalidUserException noUser() {
        return new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "No account exists for this email address.");
    }

    private static String newUid() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        SecureRandom random = new SecureRandom();
        StringBuilder uid = new StringBuilder();
        for (int i = 0; i < 28; i++) uid.append(chars.charAt(random.nextInt(chars.length())));
        return uid.toString();
    }
}
