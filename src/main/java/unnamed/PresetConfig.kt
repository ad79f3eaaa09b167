package unnamed

/** A discovery preset of iroh endpoints (computer.iroh.PresetHandle is the native one). */
interface PresetConfig
