/*
 * Wraps one page of matches as the payload: MatchListData takes its paging fields from PageData
 * and adds that page's list of MatchListItem.
 */
package com.pelnetro.isports.home.data.entity;

import com.pelnetro.isports.app.data.entity.BaseDataEntity;
import com.pelnetro.isports.app.data.entity.PageData;

import java.util.List;

/**
 * 描述：比赛列表实体
 */

public class MatchListEntity extends BaseDataEntity<MatchListEntity.MatchListData> {

    public static class MatchListData extends PageData{
        /** 比赛 */
        private List<MatchListItem> data;

        /**
         * Null until setData runs; no empty list is created here.
         */
        public List<MatchListItem> getData() {
            return data;
        }

        public void setData(List<MatchListItem> data) {
            this.data = data;
        }
    }
}
