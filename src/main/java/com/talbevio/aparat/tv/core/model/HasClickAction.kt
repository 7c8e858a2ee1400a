/*
 * A marker interface with no members, which ClickAction implements.
 */
package com.talbevio.aparat.tv.core.model

interface HasClickAction
