/*
 * Groups a size maximum, an ffprobe command, a ConvertPermission, two aspect-ratio strings and an
 * untyped duration-range list.
 */
package com.talbevio.android.aparat.domain.models

data class ConvertConfiguration(
    val videoSizeMaximum: Long,
    val ffProbeCommand: String,
    val permission: ConvertPermission,
    val firstVideoAspectRatio: String,
    val videoDurationRange: List<Any>,
    val secondVideoAspectRatio: String
)
