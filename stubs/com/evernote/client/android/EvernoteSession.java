// Stand-in for the Evernote SDK's session. Nobody signs in to Evernote here: there is no
// authentication result and no user.
package com.evernote.client.android;

public class EvernoteSession {
    public AuthenticationResult getmAuthenticationResult() {
        return null;
    }

    public static class AuthenticationResult {
        public int getUserId() {
            return 0;
        }
    }
}
