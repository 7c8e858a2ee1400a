/*
 * Requires implementers to expose their title as a Title value.
 */
package com.talbevio.aparat.tv.core.model

interface HasTitle {
    val title: Title
}
