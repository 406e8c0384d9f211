/*
 * checkAppStatus calls onResponse, onStatus, then onSuccess or not, and onFinish last; a failed
 * fetch calls onError then onFinish.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Listens to the config server's status request: the whole response, its status, then success,
 * an error, and the end of the request.
 */
public interface LoadListener {
    void onError(String message);

    void onStatus(String status);

    void onResponse(JSONObject objects);

    void onSuccess();

    void onFinish();
}
