/*
 * A marker interface with no members, which Description implements.
 */
package com.talbevio.aparat.tv.core.model

interface HasDescription
