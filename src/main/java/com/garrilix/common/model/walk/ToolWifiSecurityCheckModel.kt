/*
 * Wi-Fi check result: an overall level as text plus named item statuses.
 */
package com.garrilix.common.model.walk

class ToolWifiSecurityCheckModel {
    class Result(var level: String = "", var list: List<Item> = emptyList())

    class Item(var name: String = "", var status: String = "")
}
