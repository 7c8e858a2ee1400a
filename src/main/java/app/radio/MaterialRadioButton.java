/*
 * Radio button that can tint its button from the current Material theme colors instead of a fixed
 * tint. The constructor wraps the context in a theme overlay, applies any buttonTint given in
 * attributes and stores the useMaterialThemeColors flag; onAttachedToWindow then applies theme
 * colors when that flag is set and no tint is present yet. The theme tint list is built once on
 * first use and cached in tintList for later calls to setUseMaterialThemeColors.
 */
package app.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.R;
import com.google.android.material.internal.ThemeEnforcement;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;
import com.google.android.material.resources.MaterialResources;

public class MaterialRadioButton extends AppCompatRadioButton {

    /**
     * Fallback style resource passed both to MaterialThemeOverlay.wrap and to
     * obtainStyledAttributes.
     */
    private static final int DEFAULT_STYLE = R.style.Widget_MaterialComponents_CompoundButton_RadioButton;

    private boolean useMaterialThemeColors;
    /**
     * Null until getMaterialThemeColorsTintList first runs; after that the same list is reused.
     */
    private ColorStateList tintList;

    /**
     * A ColorStateList takes the first row that matches the view state, and a negated attribute
     * means that state must be absent; rows line up by index with the colors array.
     */
    private static final int[][] STATES = new int[][] {
            new int[] { android.R.attr.state_enabled, android.R.attr.state_checked },
            new int[] { android.R.attr.state_enabled, -android.R.attr.state_checked },
            new int[] { -android.R.attr.state_enabled, android.R.attr.state_checked },
            new int[] { -android.R.attr.state_enabled, -android.R.attr.state_checked },
    };

    public MaterialRadioButton(Context context, AttributeSet attrs) {
        // Uses R.attr.radioButtonStyle as the default style attribute.
        this(context, attrs, R.attr.radioButtonStyle);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (tintList == null) {
            int colorControlNormal =
                    MaterialColors.getColor(this, R.attr.colorControlNormal);
            int colorControlActivated =
                    MaterialColors.getColor(this, R.attr.colorControlActivated);
            int colorSurface =
                    MaterialColors.getColor(this, R.attr.colorSurface);

            int[] colors = new int[STATES.length];
            // Each color blends a control color over colorSurface at the given alpha: enabled
            // checked is fully activated, enabled unchecked is colorControlNormal at 0.54, and
            // both disabled rows use the activated color at 0.38.
            colors[0] = MaterialColors.layer(colorSurface, colorControlActivated, 1.0f);
            colors[1] = MaterialColors.layer(colorSurface, colorControlNormal, 0.54f);
            colors[2] = MaterialColors.layer(colorSurface, colorControlActivated, 0.38f);
            colors[3] = MaterialColors.layer(colorSurface, colorControlActivated, 0.38f);

            tintList = new ColorStateList(STATES, colors);
        }
        return tintList;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // When buttonTint was set in XML the constructor already applied it, so the tint list is
        // non-null and is not replaced here.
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
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }

    public MaterialRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, DEFAULT_STYLE), attrs, defStyleAttr);

        // getContext() now returns the overlay-wrapped context given to super, so the attribute
        // reads below see the overlay theme.
        context = getContext();

        TypedArray a =
                ThemeEnforcement.obtainStyledAttributes(
                        context,
                        attrs,
                        R.styleable.MaterialRadioButton,
                        defStyleAttr,
                        DEFAULT_STYLE
                );

        if (a.hasValue(R.styleable.MaterialRadioButton_buttonTint)) {
            CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(context, a, R.styleable.MaterialRadioButton_buttonTint));
        }
        // Only stored here; the theme tint is applied later, in onAttachedToWindow.
        useMaterialThemeColors = a.getBoolean(R.styleable.MaterialRadioButton_useMaterialThemeColors, false);

        // Returns the TypedArray for reuse; it must not be read after this call.
        a.recycle();
    }

}
