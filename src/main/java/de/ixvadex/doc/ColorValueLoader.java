/*
 * Converter that turns a property key into a Color by reading the raw string from the owning
 * ColorConfig and passing it to ColorParser.
 */
package de.ixvadex.doc;

import de.ixvadex.basic.ColorParser;
import de.ixvadex.basic.Converter;

final class ColorValueLoader implements Converter {
    private ColorConfig config;

    ColorValueLoader(ColorConfig config) {
        this.config = config;
    }

    public final Object convert(Object src) {
        String name = (String) src;
        // A key that is missing from the properties passes null to the parser.
        return ColorParser.parseColor((String) this.config.properties.get(name));
    }
}
