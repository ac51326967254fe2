package pojo

data class FirstPostParam(val areaCode: String, val type: Int, val userId: String) : java.io.Serializable
