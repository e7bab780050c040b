/*
 * Mutable pair of a name and its selected state.
 */
package app.event2;

/**
 * 带名称和选择状态的数据类
 */
public class NamedFlag
{
    public String name;
    public boolean selected;

    public NamedFlag(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }
}
