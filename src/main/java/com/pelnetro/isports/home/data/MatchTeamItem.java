/*
 * Holds one team's int id, name and logo string, and carries them through a Parcel. The write
 * order (name, id, logo) is the layout every reader must follow.
 */
package com.pelnetro.isports.home.data;

import android.os.Parcel;
import android.os.Parcelable;

public class MatchTeamItem implements Parcelable {

    public MatchTeamItem() {
    }

    /**
     * Builds items through the Parcel constructor, so createFromParcel and writeToParcel share one
     * field order.
     */
    public static final Creator<MatchTeamItem> CREATOR = new Creator<MatchTeamItem>() {
        public MatchTeamItem createFromParcel(Parcel in) {
            return new MatchTeamItem(in);
        }

        public MatchTeamItem[] newArray(int size) {
            return new MatchTeamItem[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    private int id;
    /** logo */
    private String logo;
    private String name;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.id);
        dest.writeString(this.logo);
    }

    /**
     * Reads name, id and logo in exactly the order writeToParcel wrote them; swapping two reads
     * would shift each later value into the wrong field.
     */
    public MatchTeamItem(Parcel in) {
        name = in.readString();
        id = in.readInt();
        logo = in.readString();
    }

    /**
     * Refills an existing instance using the same read order as the constructor.
     */
    public void readFromParcel(Parcel in) {
        this.name = in.readString();
        this.id = in.readInt();
        this.logo = in.readString();
    }
}
