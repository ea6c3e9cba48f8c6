/*
 * No fields: a parsed instance only shows that the answer carried data.
 */
package com.garrilix.common.bean.qcjb

class SendCodeBean {
    class Result
}
