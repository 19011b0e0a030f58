/*
 * Converts an API definition into an AssistanceApiModel, replacing missing parts with empty
 * values.
 */
package co.garrebex.weather_radar.data.remote.dto

import util.TextUtils

fun AssistanceApiDefinitionModel.toApiModel(): AssistanceApiModel {
    // Header and param values go through toString and TextUtils.unquote, body values pass
    // unchanged, and a null map becomes an empty map.
    return AssistanceApiModel(
        url = this.url ?: "",
        header = this.header?.mapValues { TextUtils.unquote(it.value.toString()) } ?: emptyMap(),
        param = this.param?.mapValues { TextUtils.unquote(it.value.toString()) } ?: emptyMap(),
        body = this.body?.mapValues { it.value } ?: emptyMap()
    )
}
