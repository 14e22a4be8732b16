// Stand-in host: the one log of what the stand-in renderers were asked to draw.
package host;

import java.util.ArrayList;
import java.util.List;

public final class DrawLog {
    public static final List<String> LINES = new ArrayList<>();

    private DrawLog() {
    }

    public static void add(String line) {
        LINES.add(line);
    }
}
