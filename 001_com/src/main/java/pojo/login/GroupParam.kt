package pojo.login

/**
 *  groupId 群id
 */
data class GroupParam (
	val groupId :String
)
