package nz.co.dravonia.app.infrastructure.models.request

import java.util.Date

/**
 * Request carrying the UTC time at which something was seen
 */
data class SeenOnUtcRequest(val seenOnUtc: Date)
