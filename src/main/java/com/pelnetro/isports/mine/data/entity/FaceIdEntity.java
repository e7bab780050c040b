/*
 * Holds a BaseResponse made of top-level bizSeqNo, code, msg and transactionTime strings plus a
 * nested FaceIdResult, which carries faceId, orderNo, a success flag and its own bizSeqNo and
 * transactionTime. Every accessor only stores or returns its field, with no checks or conversion,
 * so anything unset stays null, or false for success.
 */
package com.pelnetro.isports.mine.data.entity;

import app.http.BaseResponse;

public class FaceIdEntity implements BaseResponse {
    private String bizSeqNo;
    private String code;
    private String msg;
    /**
     * Null until setResult is called, so getResult callers must handle a missing nested result.
     */
    private FaceIdResult result;
    private String transactionTime;

    public String getBizSeqNo() {
        return bizSeqNo;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public FaceIdResult getResult() {
        return result;
    }

    public String getTransactionTime() {
        return transactionTime;
    }

    public void setBizSeqNo(String bizSeqNo) {
        this.bizSeqNo = bizSeqNo;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(FaceIdResult result) {
        this.result = result;
    }

    public void setTransactionTime(String transactionTime) {
        this.transactionTime = transactionTime;
    }

    /**
     * The outer code and msg and this inner success flag are separate fields; nothing in either
     * class keeps them consistent.
     */
    public static class FaceIdResult {
        private String bizSeqNo;
        private String faceId;
        private String orderNo;
        private boolean success;
        private String transactionTime;

        public String getBizSeqNo() {
            return bizSeqNo;
        }

        public String getFaceId() {
            return faceId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getTransactionTime() {
            return transactionTime;
        }

        /**
         * Boolean getter in is-form; a result whose flag was never set reports false.
         */
        public boolean isSuccess() {
            return success;
        }

        public void setBizSeqNo(String bizSeqNo) {
            this.bizSeqNo = bizSeqNo;
        }

        public void setFaceId(String faceId) {
            this.faceId = faceId;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public void setTransactionTime(String transactionTime) {
            this.transactionTime = transactionTime;
        }
    }
}
