/*
 * Event target tags; BindWXEvent carries one as its name string.
 */
package com.garrilix.common.event

enum class EventPosition {
    USER_WALLET,
    USER_WALLET_WITHDRAW
}
