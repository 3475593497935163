package com.zensalio.txsystem.bean;

/**
 * A print plug-in: the app that prints, where to get it, and whether it is installed.
 */
public class PrintBean {
    private String name;
    private String packagename;
    /**
     * Where to get the app named by packagename when installed is false.
     */
    private String apkurl;
    private boolean installed;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackagename() {
        return packagename;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public String getApkurl() {
        return apkurl;
    }

    public void setApkurl(String apkurl) {
        this.apkurl = apkurl;
    }

    public boolean isInstalled() {
        return installed;
    }

    public void setInstalled(boolean installed) {
        this.installed = installed;
    }
}
