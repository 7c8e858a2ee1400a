/*
 * A search term, flagged as coming from history or not.
 */
package com.talbevio.android.aparat.domain.models

data class ShortSearch(val text:String,val isHistory: Boolean)
