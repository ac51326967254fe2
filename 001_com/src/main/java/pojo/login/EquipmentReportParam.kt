package pojo.login

/** Device report body (POST /v1/base/equipment/report); cliTime and androidUuid are set just before sending. */
data class EquipmentReportParam(
    var androidUuid: String,
    val androidId: String,
    val uuid: String,
    val applications: String,
    val appName: String,
    val channel: String,
    var cliTime: Long,
    val versionName: String,
    val deviceSecret: String,
    val contactsPermission: Boolean,
    val notificationPermission: Boolean,
    val idfa: String,
    val imei: String,
    val meid: String,
    val mac: String,
    val oaid: String,
    val osVersion: String,
    val brand: String,
    val model: String,
    val platform: Int,
    val appType: String,
    val appVersion: String
)
