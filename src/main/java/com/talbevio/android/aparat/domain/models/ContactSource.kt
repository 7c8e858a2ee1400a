/*
 * Three possible origins recorded on each Contact: Phone, Mail or Unknown.
 */
package com.talbevio.android.aparat.domain.models

enum class ContactSource {
    Phone,
    Mail,
    Unknown
}
