/*
 * A marker interface with no members, which Duration implements.
 */
package com.talbevio.aparat.tv.core.model

interface HasDuration
