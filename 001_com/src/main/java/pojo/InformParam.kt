package pojo

data class InformParam(val postId: String?, val replyId: String?, val type: Int, val content: String, val label: String?) : java.io.Serializable
