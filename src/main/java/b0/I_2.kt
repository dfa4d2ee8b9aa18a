package b0

/**
 * A DataStore state: c_2 holds data, j a read failure, J_2 not read yet, k_2 a final failure.
 */
abstract class I_2
