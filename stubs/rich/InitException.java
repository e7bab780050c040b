// Stand-in for the carrier one-key login SDK (vendor AAR, package rich): a failed request of its
// HTTP stack (a renamed VolleyError); networkResponse is null when no reply arrived.
package rich;

import org.apache.http.HttpResponse;

public class InitException extends Exception {

    public final HttpResponse networkResponse;

    public InitException(String message, HttpResponse networkResponse) {
        super(message);
        this.networkResponse = networkResponse;
    }
}
