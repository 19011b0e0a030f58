/*
 * Adapts an untyped flow collector to one of TypedDestination by casting each value; any other
 * value throws ClassCastException.
 */
package co.garrebex.weather_radar.ui.features

import co.garrebex.weather_radar.ui.features.destinations.TypedDestination
import kotlinx.coroutines.flow.FlowCollector

public class MappingCollector(
    public val downStream: FlowCollector<TypedDestination<*>>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        downStream.emit(value as TypedDestination<*>)
    }
}
