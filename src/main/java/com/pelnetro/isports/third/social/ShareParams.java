/*
 * Parcelable bundle of share settings: title, text, link, a thumbnail given as a URL or a resource
 * id, and an optional mini-program path. The Parcel constructor and writeToParcel must keep the
 * same field order, because values are read back purely by position.
 */
package com.pelnetro.isports.third.social;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 分享参数，经 Intent 传给 WebActivity（key_share_params），由 ShareHelper 组装网页或小程序。
 */
public class ShareParams implements Parcelable {

    /** 标题 */
    public String title;
    /** 描述 */
    public String text;
    /** 网页链接 */
    public String url;
    /** 缩略图地址，优先于 imageRes */
    public String imageUrl;
    /** 缩略图资源 */
    public int imageRes;
    /** 分享到微信时以小程序打开 */
    public boolean miniProgram;
    /** 小程序页面路径 */
    public String miniProgramPath;

    public ShareParams() {
    }

    protected ShareParams(Parcel in) {
        title = in.readString();
        text = in.readString();
        url = in.readString();
        imageUrl = in.readString();
        // An unset resource id travels as 0.
        imageRes = in.readInt();
        // The boolean travels as a byte, 1 for true, and any non-zero byte reads back as true.
        miniProgram = in.readByte() != 0;
        miniProgramPath = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(text);
        dest.writeString(url);
        dest.writeString(imageUrl);
        dest.writeInt(imageRes);
        dest.writeByte((byte) (miniProgram ? 1 : 0));
        dest.writeString(miniProgramPath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShareParams> CREATOR = new Creator<ShareParams>() {
        @Override
        public ShareParams createFromParcel(Parcel in) {
            return new ShareParams(in);
        }

        @Override
        public ShareParams[] newArray(int size) {
            return new ShareParams[size];
        }
    };
}
