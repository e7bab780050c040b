package auth.login;

import java.io.IOException;
import java.util.Map;

import org.apache.http.HttpResponse;

import rich.RequestData;

/**
 * Executes HTTP requests with additional headers.
 */
public interface RequestExecutor {
    /**
     * Executes the specified HTTP request and returns the server's response.
     */
    HttpResponse execute(RequestData requestData, Map additional) throws IOException;
}
