/*
 * Empty Result: parsing {} yields an instance, which enqueue treats as success.
 */
package com.garrilix.common.bean.qcjb

class DailyTaskResultBean {
    class Result
}
