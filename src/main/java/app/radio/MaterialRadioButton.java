package app.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.internal.ThemeEnforcement;

import color.ThemeColors;
import res.MaterialAttrs;
import res.MaterialRadioStyle;
import res.RadioButtonStyleable;
import theme.ThemeWrapper;
import tint.TintHelper;

/**
 * Radio button that can take its button tint from the Material theme colors instead of an explicit
 * tint.
 */
public class MaterialRadioButton extends AppCompatRadioButton {

    private static final int DEFAULT_STYLE = MaterialRadioStyle.DEFAULT_STYLE_RES;

    private boolean useMaterialThemeColors;
    private ColorStateList tintList;

    /**
     * Row i of this table is colored by colors[i] below. Reordering either side without the other
     * swaps state colors.
     */
    private static final int[][] STATES = new int[][] {
            new int[] { android.R.attr.state_enabled, android.R.attr.state_checked },
            new int[] { android.R.attr.state_enabled, -android.R.attr.state_checked },
            new int[] { -android.R.attr.state_enabled, android.R.attr.state_checked },
            new int[] { -android.R.attr.state_enabled, -android.R.attr.state_checked },
    };

    public MaterialRadioButton(Context context, AttributeSet attrs) {
        // Uses MaterialAttrs.RADIO_BUTTON_STYLE as the default style attribute.
        this(context, attrs, MaterialAttrs.RADIO_BUTTON_STYLE);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // The list is built once and cached. Theme colors that change afterwards are not picked
        // up.
        if (tintList == null) {
            int colorControlNormal =
                    ThemeColors.resolveColor(this, MaterialAttrs.COLOR_CONTROL_NORMAL);
            int colorControlActivated =
                    ThemeColors.resolveColor(this, MaterialAttrs.COLOR_CONTROL_ACTIVATED);
            int colorSurface =
                    ThemeColors.resolveColor(this, MaterialAttrs.COLOR_ON_SURFACE);

            // Sized from STATES so both arrays stay the same length, as ColorStateList expects.
            int[] colors = new int[STATES.length];
            colors[0] = ThemeColors.blendColors(colorSurface, colorControlNormal, 1.0f);
            colors[1] = ThemeColors.blendColors(colorSurface, colorControlActivated, 0.54f);
            colors[2] = ThemeColors.blendColors(colorSurface, colorControlActivated, 0.38f);
            colors[3] = ThemeColors.blendColors(colorSurface, colorControlActivated, 0.38f);

            tintList = new ColorStateList(STATES, colors);
        }
        return tintList;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The constructor only records the flag. The theme tint is applied here, and only when no
        // button tint is set yet, so a tint from the TINT attribute wins.
        if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    /**
     * Set to use the color for this toggle button specified in the current Material theme.
     */
    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            // Turning the flag off clears any button tint, including one set from the TINT
            // attribute.
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }

    public MaterialRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        // The wrapped context carries DEFAULT_STYLE, and getContext() below returns it, so
        // attributes resolve against that theme.
        super(ThemeWrapper.wrap(context, attrs, defStyleAttr, DEFAULT_STYLE), attrs, defStyleAttr);

        context = getContext();

        TypedArray a =
                ThemeEnforcement.obtainStyledAttributes(
                        context,
                        attrs,
                        RadioButtonStyleable.ATTRS,
                        defStyleAttr,
                        DEFAULT_STYLE
                );

        // Applied only when the attribute is present, so otherwise the button tint stays unset and
        // onAttachedToWindow may fill it.
        if (a.hasValue(RadioButtonStyleable.TINT)) {
            CompoundButtonCompat.setButtonTintList(this, TintHelper.createTintList(context, a, RadioButtonStyleable.TINT));
        }
        useMaterialThemeColors = a.getBoolean(RadioButtonStyleable.USE_MATERIAL_THEME_COLORS, false);

        // Recycled after the last read. The TypedArray must not be used after this.
        a.recycle();
    }

}
