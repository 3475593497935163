/*
 * Requests user, parameter, department and version data from the server and stores lists that the
 * caller has parsed. The fetch methods only start HTTP GETs whose results go to the given
 * ResponseCallback. The caller then hands the parsed lists to the matching save method, which
 * delegates to one of the syncer fields.
 */
package app.service;

import service.SyncService;
import config.AppConfig;
import http.HttpClient;
import http.HttpClient.ResponseCallback;
import app.sync.DeptSyncer;
import app.sync.ParamSyncer;
import app.sync.SysHelper;
import app.sync.UserSyncer;
import com.zensalio.txsystem.bean.ParamBean;
import com.zensalio.txsystem.bean.SysDepartMentBean;
import com.zensalio.txsystem.bean.SysUserBean;

import java.util.List;

public class SyncServiceImpl implements SyncService {

    private UserSyncer userSyncer = new UserSyncer();//加载同步用户
    private ParamSyncer paramSyncer = new ParamSyncer();//加载同步参数
    private SysHelper sysHelper = new SysHelper();
    private DeptSyncer deptSyncer = new DeptSyncer();//加载部门

    /**
     * 获取版本信息接口，通过此接口获取当前app的版本信息
     */
    @Override
    public void fetchVersionXml(ResponseCallback callback) {
        // The URL is baseUrl plus /ent/version.xml, with no context path added.
        String url= AppConfig.baseUrl+"/ent/version.xml";
        try {
            // Null params give a plain GET; an exception while starting it is printed and not
            // rethrown.
            HttpClient.get(url, null, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void syncSysUser(ResponseCallback callback) {
        String url = AppConfig.baseUrl+ "/app/syncSysUser.action";
        try {
            HttpClient.get(url, null, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void syncSysParams(ResponseCallback callback) {
        String url = AppConfig.baseUrl+ "/app/syncSysParams.action";
        try {
            HttpClient.get(url, null, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void saveParams(List<ParamBean> lst) {
        // A null list is skipped; an empty list is still passed to the syncer.
        if(lst!=null){
            paramSyncer.save(lst);
        }
    }

    @Override
    public void saveDepartments(List<SysDepartMentBean> lst) {
        // Same rule as saveParams: only a null list skips the department syncer.
        if(lst != null){
            deptSyncer.save(lst);
        }
    }

    @Override
    public void syncSysDept(ResponseCallback callback) {
        // Results go to the callback; parsing them and calling saveDepartments is left to the
        // caller.
        String url = AppConfig.baseUrl+ "/app/syncSysDept.action";
        try {
            HttpClient.get(url, null, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void saveUsers(List<SysUserBean> list) {
        // A null list is ignored, so no user data is written.
        if (list != null) {
            //保存用户信息
            userSyncer.save(list);
        }
    }

}
