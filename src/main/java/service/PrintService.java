package service;

import http.HttpClient.ResponseCallback;

/**
 * The print plug-ins the server offers, and the documents to print.
 */
public interface PrintService {
    /**
     * The body is print.xml for PrintsParser; failures reach onFailure.
     */
    void fetchPrintTemplate(ResponseCallback callback);

    /** A URL, or the uuid of a file the server keeps; onSuccess gets the saved path. */
    void downloadFile(String fileUuid, ResponseCallback callback);
}
