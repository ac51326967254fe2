package pojo

data class UpdateCoverParam(val coverUrl: String, val userId: Int) : java.io.Serializable
