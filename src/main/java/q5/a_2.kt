package q5

import java.util.concurrent.CancellationException

/**
 * Thrown by a collector to stop collection early; owner is the collector that threw it.
 */
class a_2(val owner: Any) : CancellationException("Flow was aborted")
