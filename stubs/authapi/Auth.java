/*
 * Plain stand-in for the sign-in API's options (the sign-in service is not rebuilt): the
 * credentials options carry the log session id that goes with each service request.
 */
package authapi;

import android.os.Bundle;

public final class Auth {

    private Auth() {
    }

    public static class AuthCredentialsOptions {
        public static final AuthCredentialsOptions DEFAULT = new AuthCredentialsOptions(new Builder());

        private final String logSessionId;

        public AuthCredentialsOptions(Builder builder) {
            this.logSessionId = builder.logSessionId;
        }

        public Bundle toBundle() {
            Bundle bundle = new Bundle();
            bundle.putString("log_session_id", logSessionId);
            return bundle;
        }

        public static class Builder {
            private String logSessionId;

            public Builder() {
            }

            public Builder(AuthCredentialsOptions options) {
                this.logSessionId = options.logSessionId;
            }

            public Builder setLogSessionId(String logSessionId) {
                this.logSessionId = logSessionId;
                return this;
            }
        }
    }
}
