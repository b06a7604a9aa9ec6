/*
 * Config holding three shared strokes one unit wide, solid, dotted and dashed; it reads no
 * properties itself.
 */
package de.ixvadex.doc;

import de.ixvadex.settings.Theme;

import java.awt.BasicStroke;
import java.util.Properties;

public final class StrokeConfig extends Config {

    public static final BasicStroke solidStroke = new BasicStroke(1);
    /**
     * A single-entry dash array repeats, giving 2 units drawn and then 2 skipped; the dashed
     * stroke below uses 4 and 4.
     */
    public static final BasicStroke dottedStroke = new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 1, new float[]{2}, 0);
    public static final BasicStroke dashedStroke = new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1, new float[]{4, 4}, 0);

    public StrokeConfig(Properties p, Theme themeName) {
        super(p, themeName);
    }
}
