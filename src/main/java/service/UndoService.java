package service;

import http.HttpClient.ResponseCallback;

/**
 * The signed-in user's open items, as the charts show them.
 */
public interface UndoService {
    /**
     * Each call is its own request; its body arrives in onSuccess.
     */
    void undoLast(ResponseCallback callback);

    void undoAll(ResponseCallback callback);

    void undoSingle(ResponseCallback callback);
}
