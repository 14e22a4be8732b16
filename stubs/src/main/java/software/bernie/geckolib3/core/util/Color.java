// Stand-in for GeckoLib 3: an RGBA colour, each channel 0 to 255.
package software.bernie.geckolib3.core.util;

public class Color {
    public static final Color WHITE = new Color(255, 255, 255, 255);

    private final int red;
    private final int green;
    private final int blue;
    private final int alpha;

    private Color(int red, int green, int blue, int alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    public int getRed() {
        return red;
    }

    public int getGreen() {
        return green;
    }

    public int getBlue() {
        return blue;
    }

    public int getAlpha() {
        return alpha;
    }
}
