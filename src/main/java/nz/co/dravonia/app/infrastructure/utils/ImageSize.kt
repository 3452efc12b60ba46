package nz.co.dravonia.app.infrastructure.utils

/**
 * The image size asked of the media endpoint. It is the same choice as [SizeOption] (Small, Medium,
 * Full), under the name the Compose code uses.
 */
typealias ImageSize = SizeOption
