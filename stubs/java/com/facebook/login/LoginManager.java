package com.facebook.login;

/**
 * Stand-in for the Facebook SDK's LoginManager (a sign-in service, not rebuilt here). There is
 * never a Facebook session, so logging out does nothing.
 */
public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logOut() {
    }
}
