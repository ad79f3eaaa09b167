package chat.anai.app.domain.skill

import unnamed.DiaryRepository
import unnamed.PersonaStateRepository

/** The harvest context's persona-state repository, under the name the archive skills read it. */
val SkillHarvestContext.personaStateRepository: PersonaStateRepository
    get() = personaStateRepo

/** The harvest context's diary repository, under the name the archive skills read it. */
val SkillHarvestContext.diaryRepository: DiaryRepository
    get() = diaryRepo
