package app.connection

/**
 * Local store of the sync bookkeeping, as the graph hands it out (implemented by
 * app.conversation.SyncInfoRepository, which holds the SyncInfoDao).
 */
interface SyncInfoDataSource
