package de.ixvadex.CreativCenter.app;

import de.ixvadex.basic.CachingResolver;
import de.ixvadex.basic.colorpicker.ButtonBase;
import de.ixvadex.basic.colorpicker.ButtonColors;
import de.ixvadex.doc.Config;
import de.ixvadex.runtime.Environment;

import java.util.Properties;

import org.eclipse.swt.graphics.Color;

/**
 * Theme colours read from the ui properties. Each key is looked up through a caching resolver.
 */
public class ThemeColors extends Config {
    private CachingResolver colorCache;

    public Color[] gradientColors;

    public int[] gradientStops;

    public ThemeColors(Properties properties, Environment e) {
        super(properties, e);
        // The resolver must exist before any lookupColor call in this constructor.
        colorCache = new CachingResolver(new ColorLookup(this));
        // There are five gradient colours and four stops. Each stop is a percentage position
        // between neighbouring colours.
        Color[] colors = { lookupColor("Colors.White"), lookupColor("Colors.White"),
                lookupColor("Colors.CIMiddle"), lookupColor("Colors.CIMiddle"),
                lookupColor("Colors.White"), };
        gradientColors = colors;

        // The stops must stay non-decreasing and within 0 to 100.
        int[] percents = { 6, 50, 100, 100 };
        gradientStops = percents;
        {
            // This writes into the shared button palette, so every button picks up these theme
            // colours.
            ButtonColors buttonPalette = ButtonBase.colors;
            buttonPalette.hoverBackground = lookupColor("Colors.CIMiddle");
            buttonPalette.pressedBackground = lookupColor("Colors.CIMiddle");
            buttonPalette.hoverForeground = lookupColor("Colors.WidgetFG");
            buttonPalette.pressedForeground = lookupColor("Colors.WidgetFG");
            buttonPalette.disabledForeground = lookupColor("Colors.WidgetFGDisabled");
            buttonPalette.hoverBackgrounds = new Color[] { lookupColor("Colors.White"),
                    lookupColor("Colors.CILight"), };
            buttonPalette.pressedBackgrounds = new Color[] { lookupColor("Colors.CILight"),
                    lookupColor("Colors.CIDark") };
        }

    }

    /**
     * Repeated keys come from the resolver's cache, so no new Color is built for them.
     */
    private Color lookupColor(String key) {
        Color tcolor = (Color) colorCache.resolve(key);
        return tcolor;
    }

    public final Color getBlack() {
        Color tcolor = lookupColor("Colors.Black");
        return tcolor;
    }

    public final Color getEditorBG() {
        Color tcolor = lookupColor("Colors.EditorBG");
        return tcolor;
    }

    public final Color getTextEditorBG() {
        Color tcolor = lookupColor("Colors.TextEditorBG");
        return tcolor;
    }

    public final Color getQualityFGMedium() {
        Color tcolor = lookupColor("Colors.QualityFGMedium");
        return tcolor;
    }

    public final Color getCIMiddle() {
        Color tcolor = lookupColor("Colors.CIMiddle");
        return tcolor;
    }

    public final Color getCIDark() {
        Color tcolor = lookupColor("Colors.CIDark");
        return tcolor;
    }

    public final Color getQualityFGPoor() {
        Color tcolor = lookupColor("Colors.QualityFGPoor");
        return tcolor;
    }

    public final Color getQualityFGExcellent() {
        Color tcolor = lookupColor("Colors.QualityFGExcellent");
        return tcolor;
    }

    public final Color getWhite() {
        Color tcolor = lookupColor("Colors.White");
        return tcolor;
    }

    public final Color getWidgetBG() {
        Color tcolor = lookupColor("Colors.WidgetBG");
        return tcolor;
    }

    public final Color getWidgetBorder() {
        Color tcolor = lookupColor("Colors.WidgetBorder");
        return tcolor;
    }

    public final Color getToolbarBG() {
        Color tcolor = lookupColor("Colors.ToolbarBG");
        return tcolor;
    }

    public final Color getBodyBG() {
        Color tcolor = lookupColor("Colors.BodyBG");
        return tcolor;
    }

    public final Color getToolbarBorder() {
        Color tcolor = lookupColor("Colors.ToolbarBorder");
        return tcolor;
    }

    public final Color getWidgetBGError() {
        Color tcolor = lookupColor("Colors.WidgetBGError");
        return tcolor;
    }

    public final Color getWidgetBGRequired() {
        Color tcolor = lookupColor("Colors.WidgetBGRequired");
        return tcolor;
    }

}
