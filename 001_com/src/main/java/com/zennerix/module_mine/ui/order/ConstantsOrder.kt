/*
 * Shared constants for the order screens: integer order status codes from 0 to 10, and string keys
 * for order types.
 */
package com.zennerix.module_mine.ui.order

/**
 * AdapterTeam gives a label and colour only to codes 0 to 2; any other code gets no status label
 * there.
 */
const val ORDER_STATUS_UNSETTLED = 0     //"待结算"
const val ORDER_STATUS_SETTLED = 1      //"已结算"
const val ORDER_STATUS_INVALID = 2       //"已失效"
const val ORDER_STATUS_UNPAID = 3        //"未支付"
const val ORDER_STATUS_UNPAID_TIMEOUT = 4 //"支付超时"
const val ORDER_STATUS_CANCEL_PAY = 5     //"交易关闭"
const val ORDER_STATUS_SUCCESS_PAY = 6    //"支付成功"
const val ORDER_STATUS_WRITE_OFF_SUCCEEDED = 7
const val ORDER_STATUS_RETURN_ING = 8
const val ORDER_STATUS_RETURN_SUCCESS = 9
const val ORDER_STATUS_RETURN_REFUSE = 10

const val ORDER_TYPE_TAOBAO: String = "TAOBAO"
const val ORDER_TYPE_MEITUAN: String = "MEITUAN"
const val ORDER_TYPE_QIANZHU_KFC: String = "QIANZHU_KFC"
const val ORDER_TYPE_OIL_GROUP: String = "OIL_GROUP"
const val ORDER_TYPE_TMALL: String = "TMALL"
const val ORDER_TYPE_ELE: String = "ELE"
const val ORDER_TYPE_TAOQUAN365: String = "TAOQUAN365"
const val ORDER_TYPE_WANSHITONG_ONE: String = "WANSHITONG_ONE"
const val ORDER_TYPE_JUHUASUAN: String = "JUHUASUAN"

const val ORDER_TYPE_WST_ONE_COMMI: String = "WST_ONE_COMMI"
