/*
 * Gold amount; 0 when built without arguments.
 */
package com.garrilix.common.bean

class GoldBean(var gold: Int = 0)
