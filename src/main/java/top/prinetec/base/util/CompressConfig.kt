/*
 * Groups the limits for compressing an image: target width, byte bounds for bitmap conversion,
 * quality, ratio bounds and minimum source size.
 */
package top.prinetec.base.util

data class CompressConfig(
    /**
     * 压缩后最大宽度
     */
    val maxWidth: Int,

    /**
     * 转换为bitmap时的最小压缩大小
     */
    val minConvertLength: Long,

    /**
     * 转换为bitmap时的最大压缩大小
     */
    val maxConvertLength: Long,

    /**
     * 压缩质量
     */
    val compressQuality: Int,

    /**
     * 最小压缩比例
     */
    val minRatio: Double?,

    /**
     * 最大压缩比例
     */
    val maxRation: Double?,

    /**
     * 需要压缩图片的最小大小
     */
    val minOriginSize: Long

)
