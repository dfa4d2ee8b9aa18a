package app.datastore

import java.util.concurrent.CancellationException

/**
 * Thrown by a collector to stop collection early; owner is the collector that threw it.
 */
class AbortFlowException(val owner: Any) : CancellationException("Flow was aborted")
