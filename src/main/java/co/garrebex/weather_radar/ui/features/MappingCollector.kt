package co.garrebex.weather_radar.ui.features

import co.garrebex.weather_radar.ui.features.destinations.TypedDestination
import flow.StreamCollector

public class MappingCollector(
    public val downStream: StreamCollector<TypedDestination<*>>
) : StreamCollector<Any> {
    override suspend fun emit(value: Any) {
        // A value that isn't a TypedDestination throws ClassCastException here.
        downStream.emit(value as TypedDestination<*>)
    }
}
