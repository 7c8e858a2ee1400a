package com.talbevio.android.aparat.domain.models

/**
 * One item of a vitrine row ([Vitrine]).
 */
class Media
