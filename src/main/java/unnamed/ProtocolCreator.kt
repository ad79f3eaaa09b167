package unnamed

/** Makes the handler of a custom protocol for an iroh endpoint (computer.iroh.ProtocolCreatorHandle is the native one). */
interface ProtocolCreator
