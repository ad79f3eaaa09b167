package chat.anai.app

import android.app.Application

/** The application named by the manifest; the start-up work is joined to it as its parts come into the build. */
class HongLouGuDuApplication : Application()
