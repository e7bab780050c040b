/*
 * Holds the error number and message of a server response. Zero means success, minus one means not
 * logged in, and any other value is treated as neither.
 */
package com.pelnetro.isports.app.data.entity;

import app.http.BaseResponse;

public class BaseEntity implements BaseResponse {

    private String errmsg;
    private int errno;

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public boolean isNotLogin() {
        return errno == -1;
    }

    public boolean isSuccess() {
        return errno == 0;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }
}
