/*
 * Plain holder for one list row, with four string fields and no logic; age is stored as text, so
 * sorting or arithmetic on it needs parsing first.
 */
package com.zensalio.txsystem.bean;

/**
 * A row of the native lists.
 */
public class UserBean {
    private String name;
    private String age;
    private String sex;
    private String deptName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }
}
