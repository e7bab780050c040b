// Stand-in for the carrier one-key login SDK (vendor AAR, package auth.login): a request whose body
// is its parameters, form-encoded.
package auth.login;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import rich.RequestData;

public class FormRequest extends RequestData {

    public static final String CONTENT_TYPE = "application/x-www-form-urlencoded; charset=UTF-8";

    private final Map<String, String> params;

    public FormRequest(int method, String url, Map<String, String> params) {
        super(method, url);
        this.params = params;
    }

    @Override
    public byte[] getBody() {
        // Empty or null params give a null body, as Volley's Request.getBody does; a null key or
        // value makes URLEncoder.encode throw a NullPointerException.
        if (params == null || params.isEmpty()) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (builder.length() > 0) {
                    builder.append('&');
                }
                builder.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
            return builder.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
