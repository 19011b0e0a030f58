package shared

/**
 * Settings a tracker needs for its initialization.
 */
abstract class HandlerParams
