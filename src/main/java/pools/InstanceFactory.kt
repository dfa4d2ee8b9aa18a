package pools

interface InstanceFactory {
    fun sha256Digest(): Any
}
