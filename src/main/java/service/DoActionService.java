package service;

import http.HttpClient;

/**
 * The signed-in user's done items.
 */
public interface DoActionService {
    /**
     * No user is passed; the signed-in user's items are asked for.
     */
    void sendDoAction(HttpClient.ResponseCallback callback);
}
