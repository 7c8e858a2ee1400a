package com.talbevio.aparat.tv.core.model

/**
 * Marker interface with no members; implementing it adds no behaviour.
 */
interface HasChannelInfo
