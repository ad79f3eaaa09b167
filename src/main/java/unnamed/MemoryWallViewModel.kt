package unnamed

import androidx.lifecycle.ViewModel

/**
 * The memory wall's view model (route memory_wall/{personaId}): MemoryWallScreen pages, filters and
 * deletes memories through [memoryRepository], reads the compressed diary from the persona's state
 * and opens the raw chat through [messageDao].
 */
class MemoryWallViewModel(
    val memoryRepository: MemoryCoreRepository,
    val personaRepository: PersonaStateRepository,
    val messageDao: ChatRepository,
) : ViewModel()
