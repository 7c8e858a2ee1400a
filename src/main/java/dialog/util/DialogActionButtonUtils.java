/*
 * Decides whether a dialog's action button bar should show. It returns false for a null layout,
 * true if any button is visible, and otherwise whether the checkbox prompt is visible.
 */
package dialog.util;

import com.afollestad.materialdialogs.internal.button.DialogActionButtonLayout;

import com.afollestad.materialdialogs.utils.ViewsKt;

public abstract class DialogActionButtonUtils {
    public static final boolean shouldBeVisible(DialogActionButtonLayout dialogActionButtonLayout) {
        if (dialogActionButtonLayout == null) {
            return false;
        }
        if (!(dialogActionButtonLayout.getVisibleButtons().length == 0)) {
            return true;
        }
        return ViewsKt.isVisible(dialogActionButtonLayout.getCheckBoxPrompt());
    }
}
