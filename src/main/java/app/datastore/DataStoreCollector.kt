package app.datastore

import b0.I_2
import b0.J_2
import b0.c_2
import b0.j
import b0.k_2
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

// kind 0 stores the latest value, kind 1 unwraps a DataStore state and forwards its data,
// any other kind records the value in the ref and stops collection by throwing
class DataStoreCollector(private val owner: Any?,private val kind: Int) : FlowCollector<Any?> {
    /**
     * owner must match kind: a DialogRunnableHolder for 0, a FlowCollector for 1, a Ref.ObjectRef
     * otherwise. A mismatched pair fails with ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when(kind){

            0->{ (owner as DialogRunnableHolder).current.set(value as DialogRunnable?) }

            1->{val f=value as I_2
                // Only a c_2 state forwards its data downstream; j and k_2 rethrow the throwable
                // they hold.
                when (f) {

                    is c_2 -> { (owner as FlowCollector<Any?>).emit(f.a)  }

                    is j -> { throw f.a }

                    is J_2 -> {throw IllegalStateException("This is a bug in DataStore. " +
                                "Please file a bug at: https://issuetracker.google.com/issues/new" +
                                "?component=907884&template=1466542") }

                    is k_2 -> { throw f.a }
                    else->{throw NoWhenBranchMatchedException()} }
            }
            else-> {(owner as Ref.ObjectRef<Any?>).element = value
                throw q5.a_2(this)  }
        }
    }
}
