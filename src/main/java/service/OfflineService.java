package service;

/**
 * Work done without the server.
 */
public interface OfflineService {
}
