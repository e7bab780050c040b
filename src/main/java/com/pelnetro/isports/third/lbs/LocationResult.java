/*
 * Carries a chosen place between screens as a Parcelable. from copies a LocationItem and builds a
 * combined address string, while the Parcel constructor and writeToParcel move every field in one
 * fixed order. Any field that is added or removed must be changed on both sides in the same
 * position, because reads follow the write order exactly.
 */
package com.pelnetro.isports.third.lbs;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.location.LocationItem;

/**
 * 位置选择的结果, 通过 Intent 返回.
 */
public class LocationResult implements Parcelable {
    public String name;                   // 名称
    public String address;                // 地址
    public String addressDetail;          // 详细地址（省市区 + 地址）
    public double latitude;               // 纬度
    public double longitude;              // 经度
    public double altitude;               // 海拔
    public float accuracy;                // 精度（米）
    public String nation;                 // 国家
    public String province;               // 省
    public String city;                   // 市
    public String district;               // 区
    public String town;                   // 乡镇
    public String village;                // 村
    public String street;                 // 街道
    public String streetNo;               // 门牌号

    /**
     * Leaves every string null and every number at 0.
     */
    public LocationResult() {
    }

    public static LocationResult from(LocationItem item) {
        LocationResult result = new LocationResult();
        // A null item still yields a result object, with null strings and zero coordinates.
        if (item == null) {
            return result;
        }
        result.name = item.name;
        result.address = item.address;
        StringBuilder detail = new StringBuilder();
        for (String part : new String[]{item.province, item.city, item.district, item.address}) {
            // 直辖市的省和市相同, 只写一次.
            if (!TextUtils.isEmpty(part) && detail.indexOf(part) < 0) {
                detail.append(part);
            }
        }
        result.addressDetail = detail.toString();
        result.latitude = item.latitude;
        result.longitude = item.longitude;
        result.altitude = item.altitude;
        result.accuracy = item.accuracy;
        result.nation = item.nation;
        result.province = item.province;
        result.city = item.city;
        result.district = item.district;
        result.town = item.town;
        result.village = item.village;
        result.street = item.street;
        result.streetNo = item.streetNo;
        return result;
    }

    /**
     * Reads in exactly the order writeToParcel writes: three strings, three doubles, one float,
     * then eight strings.
     */
    protected LocationResult(Parcel in) {
        name = in.readString();
        address = in.readString();
        addressDetail = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        altitude = in.readDouble();
        accuracy = in.readFloat();
        nation = in.readString();
        province = in.readString();
        city = in.readString();
        district = in.readString();
        town = in.readString();
        village = in.readString();
        street = in.readString();
        streetNo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(addressDetail);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeDouble(altitude);
        dest.writeFloat(accuracy);
        dest.writeString(nation);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(town);
        dest.writeString(village);
        dest.writeString(street);
        dest.writeString(streetNo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable uses this to rebuild instances from a Parcel, for example when an Intent extra is
     * read back.
     */
    public static final Creator<LocationResult> CREATOR = new Creator<LocationResult>() {
        @Override
        public LocationResult createFromParcel(Parcel in) {
            return new LocationResult(in);
        }

        @Override
        public LocationResult[] newArray(int size) {
            return new LocationResult[size];
        }
    };
}
