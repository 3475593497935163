package service;

import http.HttpClient;

/**
 * The signed-in user's open items, a page at a time from page 1.
 */
public interface UndoPageService {
    /**
     * Each page is its own request; later pages follow with page + 1.
     */
    void sendUndoPage(int page, HttpClient.ResponseCallback callback);
}
