/*
 * Has no fields; a non-null instance is itself the success signal.
 */
package com.garrilix.common.bean.qcjb

class BindMobileBean {
    class Result
}
