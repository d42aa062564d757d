/*
 * Stand-in for the Google Play games services sign-in helper: only the members that the game
 * calls. It keeps a real signed-in state and tells the listener given to setup() when a sign-in
 * succeeds; no server is reached.
 */
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.games.GamesClient;

public class GameHelper {

    /** Request code of the sign-in resolution, whose result comes back through onActivityResult. */
    public static final int RC_RESOLVE = 9001;

    public interface GameHelperListener {
        void onSignInFailed();

        void onSignInSucceeded();
    }

    private GameHelperListener listener;
    private GamesClient gamesClient;
    private boolean signedIn;
    /** Set by a sign-in and cleared by sign-out: the next start signs in again. */
    private boolean autoSignIn;

    public GameHelper(Activity activity) {
    }

    public void setSigningInMessage(String message) {
    }

    public void setSigningOutMessage(String message) {
    }

    public void setup(GameHelperListener listener) {
        this.listener = listener;
        gamesClient = new GamesClient();
    }

    public GamesClient getGamesClient() {
        return gamesClient;
    }

    public boolean isSignedIn() {
        return signedIn;
    }

    public void onStart(Activity activity) {
        if (autoSignIn) {
            connect();
        }
    }

    public void onStop() {
        signedIn = false;
    }

    public void onActivityResult(int request, int response, Intent data) {
        if (request == RC_RESOLVE && response == Activity.RESULT_OK) {
            connect();
        }
    }

    public void beginUserInitiatedSignIn() {
        // Succeeds at once, with no account chooser or consent screen.
        connect();
    }

    public void signOut() {
        autoSignIn = false;
        signedIn = false;
    }

    private void connect() {
        signedIn = true;
        autoSignIn = true;
        // The listener hears inside the calling method, where the real helper reports after an
        // asynchronous connection.
        listener.onSignInSucceeded();
    }
}
