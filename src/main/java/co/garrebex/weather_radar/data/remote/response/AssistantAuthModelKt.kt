/*
 * Maps an auth response onto the non-null model, giving each null field a default.
 */
package co.garrebex.weather_radar.data.remote.response

fun AssistantAuthModelResponse.toModel(): AssistantAuthModel {
    // A null token or clientID becomes an empty string and a null exp becomes 0L.
    return AssistantAuthModel(
        token = this.token ?: "",
        exp = this.exp ?: 0L,
        clientID = this.clientID ?: "",
    )
}
