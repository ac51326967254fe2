package pojo

/** A share target: platform id, icon and label. */
data class ShareBean(val platformId: Int, val icon: Int, val name: String) : java.io.Serializable
