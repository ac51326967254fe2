package user.data

import java.io.Serializable

/**
 * For an IntArray, data-class equals and hashCode compare the array reference, not its contents.
 */
data class EggUserRoleDTO(
    // 类型 3 合作商  4 代理 roleTypeList
    var roleTypeList: IntArray
) : Serializable
