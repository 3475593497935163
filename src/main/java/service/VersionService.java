package service;

import http.HttpClient.ResponseCallback;

/**
 * The server's version.xml: the newest app version, where to get it and the data's sync code.
 */
public interface VersionService {
    /**
     * The body is version.xml for VersionUtil.parse; a 404 reaches onFailure.
     */
    void fetchVersionXml(ResponseCallback callback);
}
