/*
 * Stores the agreement choice and the signed-in user's profile in two preference files opened with
 * MODE_MULTI_PROCESS, and copies part of the profile into the static AppConfig.UserInfo fields.
 * saveUser and getUser share fifteen key names in Tx_User, so a key renamed in one must change in
 * the other; saveAgreement and getAgreement share the agree key in Tx_Priority. cacheUser is
 * separate from saving and must be called on its own to refresh the in-memory copy.
 */
package app.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.zensalio.txbase.common.util.AppContextHolder;
import com.zensalio.txsystem.bean.SysUserBean;

import config.AppConfig;

/**
 * 用户信息持久化存储管理类
 * 提供用户信息的存储和获取功能
 * 使用Android SharedPreferences实现本地存储
 */
public class UserPrefs {

    /**
     * 获取存储的用户同意协议状态
     * @return 协议同意状态，"1"表示同意，"2"表示不同意，空字符串表示未设置
     */
    public static final String getAgreement() {
        SharedPreferences sharedPreferences = AppContextHolder.getContext().getSharedPreferences("Tx_Priority", Context.MODE_MULTI_PROCESS);
        // Returns "1" or "2" as written by saveAgreement, or an empty string if nothing was ever
        // saved.
        return sharedPreferences.getString("agree","");
    }

    /**
     * 获取存储的用户信息
     * @return 完整的用户信息对象
     */
    public static final SysUserBean getUser() {
        SharedPreferences sharedPreferences = AppContextHolder.getContext().getSharedPreferences("Tx_User", Context.MODE_MULTI_PROCESS);
        // A new bean is built on every call, and keys that were never saved become empty strings,
        // so with no saved user every field is empty rather than the result being null.
        SysUserBean userBean = new SysUserBean();
        userBean.setUserUuid(sharedPreferences.getString("userUuid",""));
        userBean.setUserName(sharedPreferences.getString("userName",""));
        userBean.setUserPwd(sharedPreferences.getString("userPwd",""));
        userBean.setUserCName(sharedPreferences.getString("userCName",""));
        userBean.setJobId(sharedPreferences.getString("jobId",""));
        userBean.setJobName(sharedPreferences.getString("jobName",""));
        userBean.setCompanyId(sharedPreferences.getString("companyId",""));
        userBean.setCompanyName(sharedPreferences.getString("companyName",""));
        userBean.setDepartmentId(sharedPreferences.getString("departmentId",""));
        userBean.setDepartmentName(sharedPreferences.getString("departmentName",""));
        userBean.setPhotoPath(sharedPreferences.getString("photoPath",""));
        userBean.setPermission(sharedPreferences.getString("permission",""));
        userBean.setRemark1(sharedPreferences.getString("remark1",""));
        userBean.setRemark2(sharedPreferences.getString("remark2",""));
        userBean.setRemark3(sharedPreferences.getString("remark3",""));
        return userBean;
    }

    /**
     * 保存用户同意协议状态
     * @param agree 是否同意协议，true表示同意，false表示不同意
     */
    public static final void saveAgreement(boolean agree) {
        SharedPreferences sharedPreferences = AppContextHolder.getContext().getSharedPreferences("Tx_Priority", Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The choice is stored as "1" for agree and "2" otherwise, so an empty read from
        // getAgreement still tells an unset choice apart from a declined one.
        if(agree){
            editor.putString("agree","1");
        }else{
            editor.putString("agree","2");
        }
        editor.commit();
    }

    /**
     * 保存用户信息到应用内存
     * 将用户关键信息缓存到AppConfig.UserInfo中，方便快速访问
     * @param user 用户信息对象
     */
    public static final void cacheUser(SysUserBean user) {
        // Only seven fields reach the cache, and user name, password, job, photo path and remarks
        // are left as they were. Nothing is persisted here, and user must not be null.
        AppConfig.UserInfo.userUuid = user.getUserUuid();
        AppConfig.UserInfo.userCName = user.getUserCName();
        AppConfig.UserInfo.companyId = user.getCompanyId();
        AppConfig.UserInfo.companyName = user.getCompanyName();
        AppConfig.UserInfo.departmentId = user.getDepartmentId();
        AppConfig.UserInfo.departmentName = user.getDepartmentName();
        AppConfig.UserInfo.permission = user.getPermission();
    }

    /**
     * 保存用户信息到持久化存储
     * 将完整用户信息持久化到SharedPreferences中
     * @param user 用户信息对象
     */
    public static final void saveUser(SysUserBean user) {
        SharedPreferences sharedPreferences = AppContextHolder.getContext().getSharedPreferences("Tx_User", Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Android treats a null value in putString as removing the key, so a null field reads back
        // as an empty string from getUser.
        editor.putString("userUuid",user.getUserUuid());
        editor.putString("userName",user.getUserName());
        editor.putString("userPwd",user.getUserPwd());
        editor.putString("userCName",user.getUserCName());
        editor.putString("jobId",user.getJobId());
        editor.putString("jobName",user.getJobName());
        editor.putString("companyId",user.getCompanyId());
        editor.putString("companyName",user.getCompanyName());
        editor.putString("departmentId",user.getDepartmentId());
        editor.putString("departmentName",user.getDepartmentName());
        editor.putString("photoPath",user.getPhotoPath());
        editor.putString("permission",user.getPermission());
        editor.putString("remark1",user.getRemark1());
        editor.putString("remark2",user.getRemark2());
        editor.putString("remark3",user.getRemark3());
        // commit writes all fifteen keys together and synchronously, blocking the calling thread
        // until they are written.
        editor.commit();
    }

}
