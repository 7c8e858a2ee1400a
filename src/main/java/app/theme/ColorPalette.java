/*
 * Holds the theme colours as Compose Color values. Each is built once at class load and handed out
 * through instance getters on a single shared INSTANCE.
 */
package app.theme;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Couleurs utilisées dans le thème.
 */

public final class ColorPalette {
    /**
     * The constructor is private, so callers reach every getter through this instance.
     */
    public static final ColorPalette INSTANCE =new ColorPalette();

    /**
     * Each long here is the packed value that Compose's Color carries, not the hex literal itself.
     * Color(long) reads only the low 32 bits as ARGB, so 0xFF0D0D0DL becomes opaque #0D0D0D.
     */
    private static final long darkGrey = ColorKt.Color(0xFF0D0D0DL);
    private static final long black = ColorKt.Color(0xFF000000L);
    private static final long white = ColorKt.Color(0xFFFFFFFFL);
    private static final long greyMedium = ColorKt.Color(0xFFA1A4ADL);
    private static final long greyDeep = ColorKt.Color(0xFF888D94L);
    /**
     * This has the same ARGB value as greyMedium, so getGreyLight and getWhiteSmoke return equal
     * colours.
     */
    private static final long greyLight = ColorKt.Color(0xFFA1A4ADL);
    private static final long blue = ColorKt.Color(0xFF00AC52L);
    private static final long orange = ColorKt.Color(0xFFDF0F50L);
    /**
     * The alpha byte 0x80 is 128 of 255, so this black is about 50% opaque.
     */
    private static final long transparentBlack = ColorKt.Color(0x80000000L);
    private static final long greyPale = ColorKt.Color(0xFFC8CAD0L);
    private static final long navyBlue = ColorKt.Color(0xFF222325L);


    private static final long greyMist = ColorKt.Color(0xFF787C87L);
    private static final long tealDark = ColorKt.Color(0xFF252629L);
    /**
     * Built with Color(int) from an int, unlike the other colours, which use Color(long).
     */
    private static final long overlay =ColorKt.Color(0x14FFFFFF);
    /** Gris très proche du blanc. */
    private static final long nearWhite =ColorKt.Color(0xFFEDF1F5L);
    /**
     * Private, so the single INSTANCE above is the only object of this class.
     */
    private ColorPalette() {
    }

    // ----------  GREYS ----------

    /** Gris très foncé (#0D0D0D). */
    public long getDarkGrey() {
        return darkGrey;
    }

    public long getBlack() {
        return black;
    }

    public long getGreyLight() {
        return greyLight;
    }

    public long getNavyBlue() {
        return navyBlue;
    }

    // ---------- ACCENT ----------

    /** Couleur principale (#00AC52). */
    public long getBlue() {
        return blue;
    }

    /** Gris très clair (#EDF1F5). */
    public long getNearWhite() {
        return nearWhite;
    }

    /** Couleur foncée (#252629). */
    public long getTealDark() {
        return tealDark;
    }

    // ---------- OVERLAYS ----------

    /** Overlay blanc translucide. */
    public long getOverlay() {
        // Alpha 0x14 is 20 of 255, roughly 8% opacity. The int literal stays positive because its
        // top byte is below 0x80.
        return overlay;
    }

    /** Noir semi-transparent. */
    public long getTransparentBlack() {
        return transparentBlack;
    }
    public long getOrange() {
        return orange;
    }


    // ----------  NEUTRAL LIGHT ----------

    public long getGreyPale() {
        return greyPale;
    }

    public long getGreyMist() {
        return greyMist;
    }

    // ---------- SURFACES ----------

    public long getWhiteSmoke() {
        // Returns greyMedium, not a separate white-smoke value.
        return greyMedium;
    }

    public long getGreyDeep() {
        return greyDeep;
    }

    public long getWhite() {
        return white;
    }
}
