/*
 * Width and height pair; UIUtil fills it in pixels or in dips.
 */
package cn.valrarix.lib.model;

public class Screen {
    public int width;
    public int height;

    public Screen(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
