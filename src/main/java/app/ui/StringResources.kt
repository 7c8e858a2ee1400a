package app.ui

import app.common.ContextHolder

// Reads the string resource [id] through the holder's context.
fun ContextHolder.getStringRes(id: Int): String = context().getString(id)
