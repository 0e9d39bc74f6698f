// Stand-in for the B4A runtime's LayoutValues (Basic4Android core library): the screen variant passed to designer scripts.
package anywheresoftware.b4a.keywords;

/** The screen a layout is loaded on: size in px and density. The designer scripts only pass it on. */
public class LayoutValues {
    public int Width;
    public int Height;
    public float Scale;

    public LayoutValues(int width, int height, float scale) {
        this.Width = width;
        this.Height = height;
        this.Scale = scale;
    }

    @Override
    public String toString() {
        return Width + " x " + Height + ", scale = " + Scale;
    }
}
