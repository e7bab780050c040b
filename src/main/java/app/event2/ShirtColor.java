/*
 * Mutable holder for one int shirt color, zero until set.
 */
package app.event2;

/**
 * 球衣颜色类
 */
public class ShirtColor
{
    private int color;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
