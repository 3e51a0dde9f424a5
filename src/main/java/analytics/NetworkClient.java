/*
 * Has the same five-value result shape as NetworkCallback, on the side of the client that sent the
 * request.
 */
package analytics;

import java.util.Map;

/** The client that sent a request and handles its result. */
public interface NetworkClient {
    void handleNetworkResult(String name, int status, Throwable error, byte[] response, Map headers);
}
