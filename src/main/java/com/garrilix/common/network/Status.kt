/*
 * Three outcome values, SUCCESS, ERROR and EMPTY, for labelling a result.
 */
package com.garrilix.common.network

enum class Status {
    SUCCESS,
    ERROR,
    EMPTY
}
