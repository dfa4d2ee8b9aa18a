/*
 * Carries no settings; it only fills the options parameter of FileEncoder.
 */
package encoding

class EncodeOptions
