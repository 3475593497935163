package app.service;

import service.OfflineService;

/**   
 * OfflineService 的空实现
 */
public class NullOfflineService implements OfflineService {

}
