/*
 * A single callback that receives a request's name, status, error, response bytes and headers.
 */
package analytics;

import java.util.Map;

/** Receives the outcome of a network request. */
public interface NetworkCallback {
    void onNetworkResult(String name, int status, Throwable error, byte[] response, Map headers);
}
