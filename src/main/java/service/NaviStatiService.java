package service;

import http.HttpClient;

/**
 * The counts on the home screen's bottom navigation.
 */
public interface NaviStatiService {
    /**
     * userUuid names whose counts come back in onSuccess.
     */
    void sendNaviStati(String userUuid, HttpClient.ResponseCallback callback);
}
