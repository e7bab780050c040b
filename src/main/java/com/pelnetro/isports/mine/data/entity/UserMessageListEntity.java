/*
 * Response wrapper whose data is one page of messages: UserMessageData extends PageData and adds
 * the list of UserMessageItem entries.
 */
package com.pelnetro.isports.mine.data.entity;

import com.pelnetro.isports.app.data.entity.BaseDataEntity;
import com.pelnetro.isports.app.data.entity.PageData;

import java.util.List;

/**
 * 用户消息列表
 */
public class UserMessageListEntity extends BaseDataEntity<UserMessageListEntity.UserMessageData> {
    public static class UserMessageData extends PageData {
        private List<UserMessageItem> data;

        /**
         * Returns the stored list itself, or null if never set.
         */
        public List<UserMessageItem> getData() {
            return data;
        }

        public void setData(List<UserMessageItem> data) {
            this.data = data;
        }
    }
}
