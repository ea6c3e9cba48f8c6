/*
 * Mutable in-process settings: three Int ad switches and a Config of Boolean switches, all
 * starting at 0 or false and kept only until the process ends.
 */
package unnamed

/** Local settings in place of the remote config service; every switch defaults to off. */
object RemoteConfig {
    val config = Config()
    var wifi_ad_wlcs = 0
    var wifi_ad_aqjc = 0
    var wifi_ad_lwfcppl = 0

    class Config {
        var isRta_is_tx = false
        var isZfb_rta_switch = false
        var isIs_rta_target = false
    }
}
