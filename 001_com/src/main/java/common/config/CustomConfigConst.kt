package common.config

/**
 * Preference keys for the "basic_params" file; renaming a key drops values already stored under
 * the old name.
 */
object CustomConfigConst {

    /**
     * 是否是 特殊地区  默认false
     */
    val KEY_IS_SPECIAL_AREA = "cfg_is_special_area"

}
