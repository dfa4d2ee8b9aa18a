/*
 * Parsed settings: the expiry time in milliseconds, session limits, feature flags, and the
 * on-demand upload rate and backoff values.
 */
package settings

import features.FeatureFlags
import limits.EventLimit

class SettingsData(
    val expiresAtMillis: Long,
    val sessionLimit: EventLimit,
    val featureFlags: FeatureFlags,
    val onDemandUploadRatePerMinute: Double,
    val onDemandBackoffBase: Double,
    val onDemandBackoffStepSeconds: Int
)
