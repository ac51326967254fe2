/*
 * Keeps the special-area flag in a SharedPreferenceHelper store named basic_params, reached
 * through one lazily created, synchronized singleton; the setter returns that instance so writes
 * can be chained.
 */
package common.config

import com.zennerix.framework.utils.ContextHolder

import common.SharedPreferenceHelper

/**
 * @desc 处理一些后台批量配置的 项
 */
class CustomConfig : SharedPreferenceHelper(
    ContextHolder.getContext(), "basic_params", 0
) {

    private var isSpecialArea: Boolean = false

    /**
     * 是否是 特殊地区  默认false
     */
    fun isSpeciaArea(): Boolean {
        // Reads the stored flag, yielding false until the key has been written.
        return getBoolean(CustomConfigConst.KEY_IS_SPECIAL_AREA, false)
    }

    fun setIsSpecialArea(isSpec: Boolean): CustomConfig {
        setBoolean(CustomConfigConst.KEY_IS_SPECIAL_AREA, isSpec)
        return this
    }

    companion object {
        @JvmStatic
        @Synchronized
        fun getInstance(): CustomConfig {
            if (instance == null) {
                instance = CustomConfig()
            }
            return instance as CustomConfig
        }

        private var instance: CustomConfig? = null
    }


}
