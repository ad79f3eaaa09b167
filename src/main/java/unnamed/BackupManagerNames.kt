package unnamed

import chat.anai.app.data.local.AnaiDatabase

/*
 * The names BackupManager uses for the rows whose media paths a restore remaps, joined to the
 * tree's DAOs: its "background items" are the persona rows (avatar, chat background and diary
 * background images, and the vibe JSON that holds the voice clone's audio path), its "group
 * profiles" are the group chat rows.
 */

/** The exporter BackupManager drives. */
typealias ChannelFetcher = BackupExporter

/** The settings store whose restore-in-progress flag BackupManager sets. */
typealias SettingsStoreImpl = SettingsStore2

fun AnaiDatabase.clearAll() = clearAllTables()

fun AnaiDatabase.backgroundItemDao(): ItemDao = itemDao()

fun AnaiDatabase.groupProfileDao(): GroupChatMetaDao = groupChatDao()

suspend fun ItemDao.loadAll(): List<ItemEntity> = getAllPersonasOnce()

suspend fun ItemDao.updatePaths(id: String, filePath: String, thumbPath: String, previewPath: String) =
    updateImageUris(id, filePath, thumbPath, previewPath)

suspend fun ItemDao.updateExtra(id: String, metadataJson: String) =
    updateVibe(id, metadataJson, System.currentTimeMillis())

val ItemEntity.itemId: String get() = id
val ItemEntity.imagePath: String get() = avatarUri
val ItemEntity.thumbPath: String get() = chatBackgroundUri
val ItemEntity.previewPath: String get() = diaryBackgroundUri
val ItemEntity.metadataJson: String get() = vibe

suspend fun GroupChatMetaDao.loadAll(): List<GroupChatMeta> = getAllMetas()

suspend fun GroupChatMetaDao.updateAvatarUri(ownerId: String, uri: String) =
    updateAvatar(ownerId, uri, System.currentTimeMillis())
