/*
 * Response entity whose data payload is a list of avatar items. Each item holds a list of image
 * URL strings rather than a single string.
 */
package com.pelnetro.isports.mine.data.entity;

import com.pelnetro.isports.app.data.entity.BaseDataEntity;

import java.util.List;

/**
 * 默认头像列表
 */
public class UserAvatarListEntity extends BaseDataEntity<List<UserAvatarListEntity.UserAvatarListItem>> {

    public static class UserAvatarListItem {
        /**
         * 头像地址
         */
        private List<String> url;

        public List<String> getUrl() {
            return url;
        }

        public void setUrl(List<String> url) {
            this.url = url;
        }
    }
}
