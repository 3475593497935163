package app.service;

import app.service.api.OfflineService;

/**   
 * OfflineService 的空实现
 */
public class NullOfflineService implements OfflineService {

}
