package service;

import http.HttpClient;

/**
 * The counts of the home page's grid.
 */
public interface GridStatiService {
    /**
     * userUuid names whose counts come back in onSuccess.
     */
    void sendGridStati(String userUuid, HttpClient.ResponseCallback callback);
}
