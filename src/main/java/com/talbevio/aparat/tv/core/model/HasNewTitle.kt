package com.talbevio.aparat.tv.core.model

import text.TitleText

/**
 * Implementers must expose newTitle as a TitleText.
 */
interface HasNewTitle {
    val newTitle: TitleText
}
