/*
 * signIn passes it on; with no fields, only null versus non-null matters.
 */
package com.garrilix.common.bean.qcjb

class SignInResultBean {
    class Result
}
