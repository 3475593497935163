package service;

import com.zensalio.txsystem.bean.ParamBean;
import com.zensalio.txsystem.bean.SysDepartMentBean;
import com.zensalio.txsystem.bean.SysUserBean;

import http.HttpClient.ResponseCallback;

import java.util.List;

/**
 * Fetches the base data (users, dictionary params, departments) and keeps it in the local store.
 */
public interface SyncService extends VersionService {
    /**
     * Each sync only fetches; the save methods below store the parsed lists.
     */
    void syncSysUser(ResponseCallback callback);

    void syncSysParams(ResponseCallback callback);

    void syncSysDept(ResponseCallback callback);

    /**
     * A second save replaces what the first stored rather than adding to it.
     */
    void saveParams(List<ParamBean> list);

    void saveDepartments(List<SysDepartMentBean> list);

    void saveUsers(List<SysUserBean> list);
}
