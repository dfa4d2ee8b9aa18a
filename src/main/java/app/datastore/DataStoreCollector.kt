package app.datastore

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

            1->{val state=value as DataStoreState
                // Only a Data state forwards its data downstream; ReadException and Final rethrow
                // the throwable they hold.
                when (state) {

                    is Data -> { (owner as FlowCollector<Any?>).emit(state.value)  }

                    is ReadException -> { throw state.readException }

                    is UnInitialized -> {throw IllegalStateException("This is a bug in DataStore. " +
                                "Please file a bug at: https://issuetracker.google.com/issues/new" +
                                "?component=907884&template=1466542") }

                    is Final -> { throw state.finalException }
                    else->{throw NoWhenBranchMatchedException()} }
            }
            else-> {(owner as Ref.ObjectRef<Any?>).element = value
                throw AbortFlowException(this)  }
        }
    }
}
