// Stand-in for the carrier one-key login SDK (vendor AAR, package rich): a request of its HTTP stack
// (a renamed Volley Request). method: -1 GET or POST by body, 0 GET, 1 POST, 2 PUT, 3 DELETE,
// 4 HEAD, 5 OPTIONS, 6 TRACE, 7 PATCH.
package rich;

import java.util.HashMap;
import java.util.Map;

public abstract class RequestData {

    public final int method;
    private final String url;
    private final Map<String, String> headers = new HashMap<>();
    private int timeoutMs = 8000;

    protected RequestData(int method, String url) {
        this.method = method;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public byte[] getBody() {
        return null;
    }

    public byte[] getPostBody() {
        return getBody();
    }

    public String getPostBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    public int getTimeoutMs() {
        return timeoutMs;
    }
}
