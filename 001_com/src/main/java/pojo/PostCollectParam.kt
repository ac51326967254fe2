package pojo

data class PostCollectParam(val postId: String) : java.io.Serializable
