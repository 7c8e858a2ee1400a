package com.talbevio.aparat.tv.core.model

import app.text.UiText

/**
 * Implementers must expose newTitle as a UiText.
 */
interface HasNewTitle {
    val newTitle: UiText
}
