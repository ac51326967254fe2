package pojo.login

data class GroupInfoBean(
    val members: MutableList<MembersBean>,
    val mute: Boolean,
    val full: Boolean,
    val notice: NoticeBean?
) : java.io.Serializable
