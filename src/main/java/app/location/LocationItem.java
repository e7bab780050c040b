/*
 * Mutable record for one row of a location list, filled either from a nearby-place lookup or from
 * a search result. It carries coordinates, the distance and accuracy in meters, and the address
 * split into administrative levels. The list reads the selected flag to mark the chosen row.
 */
package app.location;

/**
 * 位置列表中的一项 (定位附近的地点或搜索结果).
 */
public class LocationItem {
    public String name;                   // 名称
    /**
     * Declared as CharSequence rather than String so it can hold styled spans, such as a
     * highlighted search keyword, while name keeps the plain text.
     */
    public CharSequence displayName;      // 显示的名称 (搜索结果高亮关键字)
    public String address;                // 地址
    public double latitude;               // 纬度
    public double longitude;              // 经度
    public double altitude;               // 海拔
    public double distance;               // 与当前位置的距离（米）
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
     * Plain public flag with no logic attached; whoever owns the list has to clear it on the other
     * items when a new one is picked.
     */
    public boolean selected;              // 是否选中
}
