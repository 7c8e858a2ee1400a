/*
 * Supplies state-dependent styling for clickable surfaces. Builder methods assemble holders of
 * style, scale, shape, color and border values, filling each omitted argument, per mask bit, from
 * a default or from a sibling value. Resolver methods then pick one value from such a holder given
 * the enabled, focused and pressed flags. The shared INSTANCE holds no state.
 */
package y3;

import k0.e2_2;
import k0.y0_2;

public final class ClickableSurfaceDefaults {
    public static final int $stable = 0;
    public static final ClickableSurfaceDefaults INSTANCE = new ClickableSurfaceDefaults();

    private ClickableSurfaceDefaults() {
    }

    /**
     * Mask bits 1, 2 and 4 stand for style, focusedStyle and pressedStyle. Style is filled first,
     * so the other two copy the filled value. Example: mask 6 keeps the given style and uses it
     * for all three.
     */
    public static v_2 g(ClickableSurfaceDefaults defaults, D_2 style, D_2 focusedStyle, D_2 pressedStyle, int mask, Object marker) {
        if ((mask & 1) != 0) {
            style = D_2.c.a();
        }
        if ((mask & 2) != 0) {
            focusedStyle = style;
        }
        if ((mask & 4) != 0) {
            pressedStyle = style;
        }
        return defaults.f(style, focusedStyle, pressedStyle);
    }

    /**
     * Mask bits 1 to 16 cover the five scales in order. Unset base and focused become 1.0 and 1.1,
     * pressed and disabled copy base, and focusedDisabled copies disabled. Example: mask 31 yields
     * 1.0, 1.1, 1.0, 1.0, 1.0.
     */
    public static w_2 j(ClickableSurfaceDefaults defaults, float scale, float focusedScale, float pressedScale, float disabledScale, float focusedDisabledScale, int mask, Object marker) {
        float base;
        float focused;
        float pressed;
        if ((mask & 1) != 0) {
            base = 1.0f;
        } else {
            base = scale;
        }
        if ((mask & 2) != 0) {
            focused = 1.1f;
        } else {
            focused = focusedScale;
        }
        if ((mask & 4) != 0) {
            pressed = base;
        } else {
            pressed = pressedScale;
        }
        float disabled = (mask & 8) != 0 ? base : disabledScale;
        if ((mask & 16) != 0) {
            focusedDisabledScale = disabled;
        }
        return defaults.i(base, focused, pressed, disabled, focusedDisabledScale);
    }

    public final v_2 f(D_2 style, D_2 focusedStyle, D_2 pressedStyle) {
        return new v_2(style, focusedStyle, pressedStyle);
    }

    public final w_2 i(float scale, float focusedScale, float pressedScale, float disabledScale, float focusedDisabledScale) {
        return new w_2(scale, focusedScale, pressedScale, disabledScale, focusedDisabledScale);
    }

    /**
     * Pressed outranks focused while enabled. A disabled surface ignores values and always gets
     * D_2.c.a().
     */
    public final D_2 h(boolean enabled, boolean focused, boolean pressed, v_2 values) {
        if (enabled) {
            if (pressed) {
                return values.c();
            }
            if (focused) {
                return values.a();
            }
            return values.b();
        }
        return D_2.c.a();
    }

    /**
     * Checks run in this order: pressed, focused, focused while disabled, enabled, then disabled.
     * So pressed and focused together resolve as pressed, while pressed on a disabled surface
     * falls through to the focus checks.
     */
    public final float k(boolean enabled, boolean focused, boolean pressed, w_2 values) {
        if (pressed && enabled) {
            return values.d();
        }
        if (focused && enabled) {
            return values.c();
        }
        if (focused && !enabled) {
            return values.b();
        }
        if (enabled) {
            return values.e();
        }
        return values.a();
    }

    /**
     * Defaults bits fill in omitted shapes. The base comes from the theme; focused, pressed and
     * disabled copy it; focusedDisabled copies disabled. So overriding only the disabled shape
     * also changes the focused-disabled one.
     */
    public final x_2 shape(e2_2 shape, e2_2 focusedShape, e2_2 pressedShape, e2_2 disabledShape, e2_2 focusedDisabledShape, R.n_2 composer, int changed, int defaults) {
        e2_2 base;
        e2_2 focused;
        e2_2 pressed;
        e2_2 disabled;
        e2_2 focusedDisabled;
        if ((defaults & 1) != 0) {
            base = O_2.a.b(composer, 6).c();
        } else {
            base = shape;
        }
        if ((defaults & 2) != 0) {
            focused = base;
        } else {
            focused = focusedShape;
        }
        if ((defaults & 4) != 0) {
            pressed = base;
        } else {
            pressed = pressedShape;
        }
        if ((defaults & 8) != 0) {
            disabled = base;
        } else {
            disabled = disabledShape;
        }
        if ((defaults & 16) != 0) {
            focusedDisabled = disabled;
        } else {
            focusedDisabled = focusedDisabledShape;
        }
        if (R.q_2.H()) {
            R.q_2.Q(-1870960029, changed, -1, "androidx.tv.material3.ClickableSurfaceDefaults.shape (SurfaceDefaults.kt:91)");
        }
        x_2 shapes = new x_2(base, focused, pressed, disabled, focusedDisabled);
        if (R.q_2.H()) {
            R.q_2.P();
        }
        return shapes;
    }

    /**
     * Resolves in the same order of checks as k, including a separate slot for focused while
     * disabled.
     */
    public final e2_2 m(boolean enabled, boolean focused, boolean pressed, x_2 shapes) {
        if (pressed && enabled) {
            return shapes.d();
        }
        if (focused && enabled) {
            return shapes.c();
        }
        if (focused && !enabled) {
            return shapes.b();
        }
        if (enabled) {
            return shapes.e();
        }
        return shapes.a();
    }

    /**
     * Each content default is derived by z_2.b from its container, so containers are settled
     * first. Each shift of changed selects the change bits of the matching container argument. An
     * omitted pressed container copies focusedContainer, not the base.
     */
    public final t_2 colors(long containerColor, long contentColor, long focusedContainerColor, long focusedContentColor, long pressedContainerColor, long pressedContentColor, long disabledContainerColor, long disabledContentColor, R.n_2 composer, int changed, int defaults) {
        long container;
        long content;
        long focusedContainer;
        long focusedContent;
        long pressedContainer;
        if ((defaults & 1) != 0) {
            container = O_2.a.a(composer, 6).A();
        } else {
            container = containerColor;
        }
        if ((defaults & 2) != 0) {
            content = z_2.b(container, composer, changed & 14);
        } else {
            content = contentColor;
        }
        if ((defaults & 4) != 0) {
            focusedContainer = O_2.a.a(composer, 6).j();
        } else {
            focusedContainer = focusedContainerColor;
        }
        if ((defaults & 8) != 0) {
            focusedContent = z_2.b(focusedContainer, composer, (changed >> 6) & 14);
        } else {
            focusedContent = focusedContentColor;
        }
        if ((defaults & 16) != 0) {
            pressedContainer = focusedContainer;
        } else {
            pressedContainer = pressedContainerColor;
        }
        // The given pressed content is used only when bit 32 is clear. Otherwise it is derived
        // from pressedContainer, which may itself be the focused container.
        long pressedContent = (defaults & 32) == 0 ? pressedContentColor : z_2.b(pressedContainer, composer, (changed >> 12) & 14);
        if ((defaults & 64) != 0) {
            // Only this omitted color is built by y0_2.l, from a theme value with 0.4 as its first
            // float; the other defaults come straight from the theme.
            disabledContainerColor = y0_2.l(O_2.a.a(composer, 6).C(), 0.4f, 0.0f, 0.0f, 0.0f, 14, null);
        }
        if ((defaults & 128) != 0) {
            disabledContentColor = O_2.a.a(composer, 6).r();
        }
        if (R.q_2.H()) {
            R.q_2.Q(165146566, changed, -1, "androidx.tv.material3.ClickableSurfaceDefaults.colors (SurfaceDefaults.kt:153)");
        }
        t_2 colors = new t_2(container, content, focusedContainer, focusedContent, pressedContainer, pressedContent, disabledContainerColor, disabledContentColor, null);
        if (R.q_2.H()) {
            R.q_2.P();
        }
        return colors;
    }

    /**
     * There is no focused-disabled color, so any disabled state returns colors.c() whatever the
     * focus or press flags.
     */
    public final long d(boolean enabled, boolean focused, boolean pressed, t_2 colors) {
        if (pressed && enabled) {
            return colors.g();
        }
        if (focused && enabled) {
            return colors.e();
        }
        if (enabled) {
            return colors.a();
        }
        return colors.c();
    }

    /**
     * Mirrors d for content colors, with the same order of checks and the same missing
     * focused-disabled case.
     */
    public final long e(boolean enabled, boolean focused, boolean pressed, t_2 colors) {
        if (pressed && enabled) {
            return colors.h();
        }
        if (focused && enabled) {
            return colors.f();
        }
        if (enabled) {
            return colors.b();
        }
        return colors.d();
    }

    /**
     * Uses the same order as k and m, with its own border for focused while disabled.
     */
    public final c_2 b(boolean enabled, boolean focused, boolean pressed, s_2 borders) {
        if (pressed && enabled) {
            return borders.e();
        }
        if (focused && enabled) {
            return borders.c();
        }
        if (focused && !enabled) {
            return borders.d();
        }
        if (enabled) {
            return borders.a();
        }
        return borders.b();
    }

    /**
     * Unlike shape, an omitted pressed border copies the focused border. An omitted
     * focused-disabled border is built fresh from a 2 dp u.h_2.a value in a theme color, 0 dp and
     * i0_2.a.e(), instead of copying disabled.
     */
    public final s_2 border(c_2 border, c_2 focusedBorder, c_2 pressedBorder, c_2 disabledBorder, c_2 focusedDisabledBorder, R.n_2 composer, int changed, int defaults) {
        c_2 base;
        c_2 focused;
        c_2 pressed;
        c_2 disabled;
        c_2 focusedDisabled;
        if ((defaults & 1) != 0) {
            base = c_2.d.a();
        } else {
            base = border;
        }
        if ((defaults & 2) != 0) {
            focused = base;
        } else {
            focused = focusedBorder;
        }
        if ((defaults & 4) != 0) {
            pressed = focused;
        } else {
            pressed = pressedBorder;
        }
        if ((defaults & 8) != 0) {
            disabled = base;
        } else {
            disabled = disabledBorder;
        }
        if ((defaults & 16) != 0) {
            focusedDisabled = new c_2(u.h_2.a(V0.i_2.g(2), O_2.a.a(composer, 6).d()), V0.i_2.g(0), i0_2.a.e(), null);
        } else {
            focusedDisabled = focusedDisabledBorder;
        }
        if (R.q_2.H()) {
            R.q_2.Q(1724208330, changed, -1, "androidx.tv.material3.ClickableSurfaceDefaults.border (SurfaceDefaults.kt:246)");
        }
        s_2 borders = new s_2(base, focused, pressed, disabled, focusedDisabled);
        if (R.q_2.H()) {
            R.q_2.P();
        }
        return borders;
    }
}
