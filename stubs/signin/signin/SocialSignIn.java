/*
 * Stand-in for the Google and Facebook sign-in SDKs, which this build does not include
 * (stubs/signin, not part of the app). It signs nobody in and reaches no service: it hands back
 * one fixed account for each provider (name, email, id, token), which the portal's Google and
 * Facebook buttons pass to the portal's sign-up (PortalSignInSignUpViewModel.googleSignUp and
 * faceBookSignUp).
 */
package signin;

public final class SocialSignIn {

    /** The account a provider would hand back after its own sign-in. */
    public static final class Account {
        public final String name;
        public final String email;
        public final String id;
        public final String token;

        Account(String name, String email, String id, String token) {
            this.name = name;
            this.email = email;
            this.id = id;
            this.token = token;
        }
    }

    private SocialSignIn() {
    }

    public static Account google() {
        return new Account("Grace Demo", "grace.demo@example.com", "google-100200300", "google-token-100200300");
    }

    public static Account facebook() {
        return new Account("Frank Demo", "frank.demo@example.com", "fb-400500600", "fb-token-400500600");
    }
}
