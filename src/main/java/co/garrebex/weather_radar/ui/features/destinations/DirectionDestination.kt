package co.garrebex.weather_radar.ui.features.destinations

import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

/** A destination that takes no navigation arguments and can be navigated to directly. */
interface DirectionDestination : TypedDestination<Unit>, DirectionDestinationSpec, Direction
