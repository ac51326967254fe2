package pojo

data class SecurityCheckedParam(val msgId: String, val userId: String) : java.io.Serializable
