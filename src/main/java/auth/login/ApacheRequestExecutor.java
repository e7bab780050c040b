/*
 * Turns a RequestData into an Apache HttpClient request and runs it. execute picks the HTTP verb
 * from the integer method code and attaches a form or post body where the verb carries one. It
 * then overlays the caller's headers and then the request's own, sets a fixed connect timeout and
 * the request's read timeout, and hands the request to the shared client. PatchRequest and
 * addHeaders are the helpers execute relies on for PATCH and for copying headers.
 */
package auth.login;

import java.io.IOException;
import java.net.URI;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.client.methods.HttpOptions;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpTrace;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

import rich.RequestData;

/**
 * A {@link RequestExecutor} that handles requests using the Apache HTTP client.
 */
public class ApacheRequestExecutor implements RequestExecutor {
    /**
     * Shared by every call to execute; this class never closes or configures it, so connection
     * reuse and lifetime belong to whoever built it.
     */
    public final HttpClient httpClient;

    /**
     * Create an {@link RequestExecutor} implementation using Apache HTTP client.
     */
    public ApacheRequestExecutor (HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public HttpResponse execute(RequestData requestData, Map headers) throws IOException {
        HttpUriRequest httpUriRequest;
        // Method codes map as 0 GET, 1 POST, 2 PUT, 3 DELETE, 4 HEAD, 5 OPTIONS, 6 TRACE, 7 PATCH
        // and -1 a choice that depends on the body; any other value throws IllegalStateException
        // before any network work.
        switch (requestData.method) {
            case 0: {
                httpUriRequest = new HttpGet(requestData.getUrl());
                break;
            }
            case 4:
                httpUriRequest = new HttpHead(requestData.getUrl());
                break;
            case 3:
                httpUriRequest = new HttpDelete(requestData.getUrl());
                break;

            case 5:
                httpUriRequest = new HttpOptions(requestData.getUrl());
                break;
            case 6:
                httpUriRequest = new HttpTrace(requestData.getUrl());
                break;
            case 1: {
                HttpPost httpPost = new HttpPost(requestData.getUrl());
                httpUriRequest = httpPost;

                // The cast requires a FormRequest for POST, as for PUT and PATCH below; any other
                // RequestData subtype fails here with ClassCastException.
                FormRequest formRequest = (FormRequest) requestData;
                httpPost.addHeader("Content-Type", FormRequest.CONTENT_TYPE);

                byte[] formBody = requestData.getBody();
                // A null body still sends the request, only without an entity, while the form
                // Content-Type header stays set.
                if (formBody != null) {
                    httpPost.setEntity(new ByteArrayEntity(formBody));
                }
                break;
            }
            case 2: {
                HttpPut httpPut = new HttpPut(requestData.getUrl());
                httpUriRequest = httpPut;

                FormRequest formRequest = (FormRequest) requestData;
                httpPut.addHeader("Content-Type", FormRequest.CONTENT_TYPE);

                byte[] formBody = requestData.getBody();
                if (formBody != null) {
                    httpPut.setEntity(new ByteArrayEntity(formBody));
                }
                break;
            }
            case 7: {
                PatchRequest httpPatch = new PatchRequest(requestData.getUrl());
                httpUriRequest = httpPatch;

                FormRequest formRequest = (FormRequest) requestData;
                httpPatch.addHeader("Content-Type", FormRequest.CONTENT_TYPE);

                byte[] formBody = requestData.getBody();
                if (formBody != null) {
                    httpPatch.setEntity(new ByteArrayEntity(formBody));
                }
                break;
            }
            // Code -1 decides by body: a non-null getPostBody sends a POST whose Content-Type
            // comes from getPostBodyContentType, otherwise a plain GET goes to the same URL.
            case -1: {
                byte[] jsonBody = requestData.getPostBody();
                if (jsonBody != null) {
                    HttpPost httpPost = new HttpPost(requestData.getUrl());
                    httpUriRequest = httpPost;
                    httpPost.addHeader("Content-Type", requestData.getPostBodyContentType());
                    httpPost.setEntity(new ByteArrayEntity(jsonBody));
                } else {
                    httpUriRequest = new HttpGet(requestData.getUrl());
                }
                break;
            }
            default: {
                throw new IllegalStateException("Unknown request method.");
            }
        }

        // setHeader() replaces values added above; the request's own headers are applied last.
        addHeaders(httpUriRequest, headers);
        addHeaders(httpUriRequest, requestData.getHeaders());

        HttpParams httpParameters = httpUriRequest.getParams();
        // The connect timeout is fixed at 5000 ms for every request, whereas the read timeout
        // below comes from the request itself.
        int timeoutConnection = 5000;// 设置连接超时时间
        HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
        int timeoutSocket = requestData.getTimeoutMs();// 设置读取超时时间
        HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
        return httpClient.execute(httpUriRequest);
    }

    /**
     * Copies each entry with setHeader, so a key already on the request is replaced rather than
     * duplicated; keys and values must be Strings or the casts throw ClassCastException.
     */
    public static void addHeaders(HttpUriRequest httpRequest, Map headers) {
        for (String key : (Set<String>) headers.keySet()) {
            httpRequest.setHeader(key, (String) headers.get(key));
        }
    }

    /**
     * An entity-carrying request whose verb is PATCH; the constructor parses url with URI.create,
     * which throws IllegalArgumentException on a malformed string.
     */
    public static final class PatchRequest extends HttpEntityEnclosingRequestBase {
        public PatchRequest(String url) {
            setURI(URI.create(url));
        }

        @Override
        public String getMethod() {
            return "PATCH";
        }
    }
}
