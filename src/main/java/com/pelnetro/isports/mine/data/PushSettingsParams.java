/*
 * Carries three push reminder settings as ints through Android Parcels: writeToParcel writes
 * auditAlert, openMatch and recordFinish in that order, and both the Parcel constructor, which
 * CREATOR calls, and readFromParcel read them back in the same order.
 */
package com.pelnetro.isports.mine.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 保存推送设置
 */
public class PushSettingsParams implements Parcelable {
	/**
	 * 审核提醒
	 */
	public int auditAlert;
	/**
	 * 比赛开场提醒
	 */
	public int openMatch;
	/**
	 * 录入结束提醒
	 */
	public int recordFinish;

	public static final Creator<PushSettingsParams> CREATOR = new Creator<PushSettingsParams>() {
		@Override
		public PushSettingsParams createFromParcel(Parcel source) {
			return new PushSettingsParams(source);
		}

		@Override
		public PushSettingsParams[] newArray(int size) {
			return new PushSettingsParams[size];
		}
	};

	public PushSettingsParams(){

	}

	public void readFromParcel(Parcel in) {
		auditAlert = in.readInt();
		openMatch = in.readInt();
		recordFinish = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order must match both readers; reordering any one side would silently swap values
		// between the flags.
		dest.writeInt(auditAlert);
		dest.writeInt(openMatch);
		dest.writeInt(recordFinish);
	}

	public PushSettingsParams(Parcel in) {
		this.auditAlert = in.readInt();
		this.openMatch = in.readInt();
		this.recordFinish = in.readInt();
	}
}
