/*
 * Response wrapper whose data is a PushSettingsData holding the three reminder settings as ints
 * under underscore names; PushSettingsParams carries the same three settings under camel-case
 * names, and neither class converts between them. Unset ints read as 0.
 */
package com.pelnetro.isports.mine.data.entity;

import com.pelnetro.isports.app.data.entity.BaseDataEntity;

/**
 * 推送设置实体
 */
public class PushSettingsEntity extends BaseDataEntity<PushSettingsEntity.PushSettingsData> {
	public static class PushSettingsData {
		/**
		 * 审核提醒
		 */
		private int audit_alert;
		/**
		 * 比赛开场提醒
		 */
		private int open_match;
		/**
		 * 录入结束提醒
		 */
		private int record_finish;

		public int getAudit_alert() {
			return audit_alert;
		}

		public int getOpen_match() {
			return open_match;
		}

		public int getRecord_finish() {
			return record_finish;
		}

		public void setAudit_alert(int audit_alert) {
			this.audit_alert = audit_alert;
		}

		public void setOpen_match(int open_match) {
			this.open_match = open_match;
		}

		public void setRecord_finish(int record_finish) {
			this.record_finish = record_finish;
		}
	}
}
