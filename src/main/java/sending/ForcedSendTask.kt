/*
 * Holds the transport, possibly null, for a forced send.
 */
package sending

class ForcedSendTask(val transport: Any?)
