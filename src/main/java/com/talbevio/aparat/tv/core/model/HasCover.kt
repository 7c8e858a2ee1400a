/*
 * A marker interface with no members, which CoverArt implements.
 */
package com.talbevio.aparat.tv.core.model

interface HasCover
