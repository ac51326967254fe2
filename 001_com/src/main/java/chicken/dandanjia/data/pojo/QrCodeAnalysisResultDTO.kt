/*
 * Result of analysing a QR code, holding its text content and an integer type.
 */
package chicken.dandanjia.data.pojo

data class QrCodeAnalysisResultDTO(
    var content: String? = "",
    var type: Int
)
