/*
 * Response entity whose data payload is a MatchEventData that carries only the id of the created
 * event.
 */
package com.pelnetro.isports.home.data.entity;

import com.pelnetro.isports.app.data.entity.BaseDataEntity;

/**
 * 描述： 添加赛况事件的返回
 */
public class MatchEventResultEntity extends BaseDataEntity<MatchEventResultEntity.MatchEventData> {

    public static class MatchEventData {
        /** 事件id */
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
