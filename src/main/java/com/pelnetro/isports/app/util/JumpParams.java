/*
 * Holds a jump request as two ints (type, code) and two strings (target, extra), and carries it
 * across Android Parcel boundaries. The parcel constructor, readFromParcel and writeToParcel must
 * all use the same field order: type, code, target, extra. CREATOR rebuilds instances through the
 * parcel constructor.
 */
package com.pelnetro.isports.app.util;

import android.os.Parcel;
import android.os.Parcelable;

public class JumpParams implements Parcelable {
    public static final Creator<JumpParams> CREATOR = new Creator<JumpParams>() {
        @Override
        public JumpParams createFromParcel(Parcel source) {
            return new JumpParams(source);
        }

        @Override
        public JumpParams[] newArray(int size) {
            return new JumpParams[size];
        }
    };
    private int type;
    private int code;
    private String target;
    private String extra;

    public int getCode() {
        return code;
    }

    public String getTarget() {
        return target;
    }

    public int getType() {
        return type;
    }

    public String getExtra() {
        return extra;
    }

    /**
     * Refills an existing instance in place. The reads must follow writeToParcel's order, or the
     * ints and strings land in the wrong fields.
     */
    public void readFromParcel(Parcel source) {
        this.type = source.readInt();
        this.code = source.readInt();
        this.target = source.readString();
        this.extra = source.readString();
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public JumpParams(){
    }

    public JumpParams(Parcel source) {
        this.type = source.readInt();
        this.code = source.readInt();
        this.target = source.readString();
        this.extra = source.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeInt(this.code);
        dest.writeString(this.target);
        dest.writeString(this.extra);
    }
}
