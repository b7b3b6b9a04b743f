/*
 * Holds a subject number, a flag and a test type string together. All three are set at
 * construction and can be replaced through setters.
 */
package com.solnerel.eutzclryk.jiakao.api.ui.bean;

public class Drivingdata {
    private String testType, flag;
    private int Subject;

    /**
     * Arguments run subject, flag, testType, which is not the field declaration order.
     */
    public Drivingdata(int subject, String flag, String testType) {
        this.flag = flag;
        this.testType = testType;
        Subject = subject;
    }

    public void setTestType(String testType) {
        this.testType = testType;
    }

    public void setSubject(int subject) {
        Subject = subject;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getTestType() {
        return testType;
    }

    public String getFlag() {
        return flag;
    }

    public int getSubject() {
        return Subject;
    }
}
