// Stand-in for the carrier one-key login SDK (vendor AAR, package rich): keeps the last successful
// init reply (the carrier credentials) for the process.
package rich;

import auth.login.InitResult;

public class AppInfoStore {

    private volatile InitResult initResult;

    public void saveInitResult(InitResult result) {
        initResult = result;
    }
}
