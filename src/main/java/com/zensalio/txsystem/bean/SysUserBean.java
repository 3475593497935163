/*
 * Plain holder for one user record: identity fields, job, company and department each as an id
 * plus a name, a photo path, a permission string and three remark slots, all strings that stay
 * null until set. Implementing Serializable lets the whole record travel as an Intent or Bundle
 * extra. No serialVersionUID is declared, so the runtime computes one from the class's shape, and
 * adding or removing a field makes copies serialized before the change unreadable.
 */
package com.zensalio.txsystem.bean;

import java.io.Serializable;

/**
 * A user of the system, as the server syncs it and the app stores it.
 */
public class SysUserBean implements Serializable {
    private String userUuid;
    private String userName;
    private String userPwd;
    private String userCName;
    /**
     * Job, company and department each come as an id and a display name, and the bean does not
     * keep the two in step: setting one leaves the other as it was.
     */
    private String jobId;
    private String jobName;
    private String companyId;
    private String companyName;
    private String departmentId;
    private String departmentName;
    /**
     * Only a path string; nothing here loads the file or checks that it exists.
     */
    private String photoPath;
    private String permission;
    private String remark1;
    private String remark2;
    private String remark3;

    public String getUserUuid() {
        return userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPwd() {
        return userPwd;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }

    public String getUserCName() {
        return userCName;
    }

    public void setUserCName(String userCName) {
        this.userCName = userCName;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public String getRemark1() {
        return remark1;
    }

    public void setRemark1(String remark1) {
        this.remark1 = remark1;
    }

    public String getRemark2() {
        return remark2;
    }

    public void setRemark2(String remark2) {
        this.remark2 = remark2;
    }

    public String getRemark3() {
        return remark3;
    }

    public void setRemark3(String remark3) {
        this.remark3 = remark3;
    }
}
