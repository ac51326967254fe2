package pojo.login

data class GroupMuteParam(val groupId: String, val mute: Boolean) : java.io.Serializable
