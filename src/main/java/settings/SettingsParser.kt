/*
 * Turns settings JSON into SettingsData, using timeSource for the current time.
 */
package settings

import org.json.JSONObject
import timing.TimeSource

interface SettingsParser {
    fun parseSettings(timeSource: TimeSource, settingsJson: JSONObject): SettingsData
}
