/*
 * Builds the ADSuyi SDK configuration and initializes the SDK singleton with the application
 * context taken from ContextHolder.
 */
package com.dalletia

import cn.admobiletop.adsuyi.ADSuyiSdk
import cn.admobiletop.adsuyi.config.ADSuyiInitConfig

import com.zennerix.framework.utils.ContextHolder

import constant.SpecificConfig

object DalletiaInitSdk {


    fun init() {

        val config = ADSuyiInitConfig.Builder()
                .appId(if (SpecificConfig.auditStatus == true) "" else "YOUR_ADSUYI_APP_ID")
                .debug(false) //是否开启调试
                .agreePrivacyStrategy(true) //是否同意隐私协议
                .isCanUseOaid(true) // 是否允许使用应用商店获取的匿名设备标识
                .isCanUseWifiState(true) // 是否允许使用获取wifi状态
                .isCanUseLocation(true) //是否允许使用获取位置信息
                .isCanUsePhoneState(true) // 是否允许使用获取手机状态
                .filterThirdQuestion(true) //过滤第三方题目
                .build()
        ADSuyiSdk.getInstance().init(ContextHolder.getContext(), config)
    }

}
