package cn.zaltevel.station.entity

/**
 * @Description: 充电桩列表类
 */
data class TerminalInfo(
        val electr: String,
        val id: Int,
        val name: String,
        val place: String,
        val power: String,
        val voltage: String,
        val type: Int
)
