package com.garrilix.common.event

/** Posted when the reward video for a withdrawal has been watched. */
class UserWalletWithdrawEvent(val position: EventPosition?)
