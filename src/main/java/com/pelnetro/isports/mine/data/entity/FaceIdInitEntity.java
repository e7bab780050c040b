/*
 * Response wrapper whose data payload, through BaseDataEntity, is a FaceIdInitData with five
 * strings: nonce, nonce_tickets, order_no, sign_tickets and uid. Accessor names keep the
 * underscore field names unchanged, and each accessor only stores or returns its field, so unset
 * values stay null.
 */
package com.pelnetro.isports.mine.data.entity;

import com.pelnetro.isports.app.data.entity.BaseDataEntity;

public class FaceIdInitEntity extends BaseDataEntity<FaceIdInitEntity.FaceIdInitData> {
    /**
     * Static nested class, so instances need no outer FaceIdInitEntity; it is the whole payload
     * type.
     */
    public static class FaceIdInitData {
        private String nonce;
        private String nonce_tickets;
        private String order_no;
        private String sign_tickets;
        private String uid;

        public String getNonce() {
            return nonce;
        }

        public String getNonce_tickets() {
            return nonce_tickets;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getSign_tickets() {
            return sign_tickets;
        }

        public String getUid() {
            return uid;
        }

        public void setNonce(String nonce) {
            this.nonce = nonce;
        }

        public void setNonce_tickets(String nonce_tickets) {
            this.nonce_tickets = nonce_tickets;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public void setSign_tickets(String sign_tickets) {
            this.sign_tickets = sign_tickets;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
