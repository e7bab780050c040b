// Stand-in for the carrier one-key login SDK (vendor AAR, package auth.login): the listeners of its
// HTTP stack (a renamed Volley), for a parsed reply and for a failure.
package auth.login;

import rich.InitException;

public class RequestCallbacks {

    private RequestCallbacks() {
    }

    public interface SuccessCallback {
        void onResponse(Object response);
    }

    public interface FailureCallback {
        void onError(InitException exception);
    }
}
