@file:JvmName("AnalyticsParamKey")

package nz.co.dravonia.app.infrastructure.utils

/** The key this parameter is logged under (the same as [AnalyticsParam.getId]). */
val AnalyticsParam.key: String
    get() = id
