/*
 * Income summary with four nullable cash amounts and a non-null list of income types.
 */
package com.melnonex.api.pojo

data class IncomeDetailBean(
    val drawablelCash: Double?,
    val estimateCash: Double?,
    val incomeTypes: List<IncomeType>,
    val noSettlementCash: Double?,
    val settledCash: Double?
)
