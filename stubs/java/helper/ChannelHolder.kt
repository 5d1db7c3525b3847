// Replacement written for this project: the channel read from the APK, kept for the process.
package helper

object ChannelHolder {
    var channel: String? = null
}
