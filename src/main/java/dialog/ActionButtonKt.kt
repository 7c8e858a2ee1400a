/*
 * Returns a dialog's action button for a slot, throwing IllegalStateException when the lookup
 * along the view chain yields null.
 */
package dialog

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.internal.button.DialogActionButton

public fun MaterialDialog.getActionButton(which: WhichButton): DialogActionButton {
    return checkNotNull(view.buttonsLayout?.actionButtons?.get(which.index)) {
        "The dialog does not have an attached buttons layout."
    }
}
