package chat.anai.app.domain.engine

/** Memory that personas share with one another; KindValuesLazy builds the serializer of its kinds. */
object InterAgentMemory {
    /** The kinds of a shared memory; no file of the tree names one, so none is listed. */
    enum class Kind
}
