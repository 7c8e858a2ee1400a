/*
 * Keeps a shared singleton of fixed spacing values. Each value is built once at class load by
 * passing a dp size through i_2.g and then h_2.c, and the getters return those same g_2 objects on
 * every call.
 */
package app.theme;

import E.g_2;
import E.h_2;

import V0.i_2;

/**
 * Échelle de valeurs construites à partir de tailles en dp.
 */
public final class SpacingScale {
    public final static SpacingScale INSTANCE =new SpacingScale();
     /**
      * Sizes rise down the fields as 4, 6, 8, 10, 12, 16 and 28; a new step should keep that
      * order.
      */
     private static final g_2 spaceXxs = h_2.c(i_2.g(4));
     private static final g_2 spaceXs = h_2.c(i_2.g(6));
     private static final g_2 spaceS = h_2.c(i_2.g(8));
     private static final g_2 spaceSm = h_2.c(i_2.g(10));
     private static final g_2 spaceM = h_2.c(i_2.g(12));
     private static final g_2 spaceL = h_2.c(i_2.g(16));
     private static final g_2 spaceXxl = h_2.c(i_2.g(28));
    private SpacingScale(){}

    public g_2 getSpaceL() {
        return spaceL;
    }

    public g_2 getSpaceXs() {
        return spaceXs;
    }

    public g_2 getSpaceM() {
        return spaceM;
    }

    public g_2 getSpaceSm() {
        return spaceSm;
    }

    public g_2 getSpaceXxl() {
        return spaceXxl;
    }

    public g_2 getSpaceXxs() {
        return spaceXxs;
    }
}
