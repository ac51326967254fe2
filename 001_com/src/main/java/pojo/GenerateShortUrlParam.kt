package pojo

data class GenerateShortUrlParam(val url: String) : java.io.Serializable
