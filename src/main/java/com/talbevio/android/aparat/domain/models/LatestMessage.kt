package com.talbevio.android.aparat.domain.models

/**
 * The last message of a conversation in the message inbox ([MessageInbox]).
 */
class LatestMessage
