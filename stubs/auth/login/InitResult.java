// Stand-in for the carrier one-key login SDK (vendor AAR, package auth.login beside the app's own
// classes in src/main/java): the SDK init reply, with the carrier credentials per service.
package auth.login;

import java.util.List;

public class InitResult {

    public String status;
    public String msg;
    public List<AppCredentials> credentialsList;

    public static class AppCredentials {
        public String appId;
        public String appSecret;
        public int serviceType;
        public String rsaKey;
    }
}
