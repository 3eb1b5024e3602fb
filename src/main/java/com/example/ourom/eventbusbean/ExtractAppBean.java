/*
 * Carries a list of ApplicationBean items as errorList; it stays null until setErrorList stores
 * the caller's list reference.
 */
package com.example.ourom.eventbusbean;

import com.example.ourom.bean.ApplicationBean;

import java.util.List;

public class ExtractAppBean {
    private List<ApplicationBean> errorList;

    public List<ApplicationBean> getErrorList() {
        return errorList;
    }

    public void setErrorList(List<ApplicationBean> errorList) {
        this.errorList = errorList;
    }
}
