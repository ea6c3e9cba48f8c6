/*
 * success carries data, error carries a message and optional data, and empty carries neither;
 * observers switch on status.
 */
package com.garrilix.common.network

/** A loaded value with its loading state. */
class Resource<T>(val status: Status, val data: T?, val message: String?) {
    companion object {
        fun <T> success(data: T): Resource<T> = Resource(Status.SUCCESS, data, null)

        fun <T> error(message: String?, data: T? = null): Resource<T> = Resource(Status.ERROR, data, message)

        fun <T> empty(): Resource<T> = Resource(Status.EMPTY, null, null)
    }
}
