package app.repository2

/**
 * The type under which the graph hands out the directory repository (the directoryRepository
 * binding) that DirectorySearchInteractor searches and WorkspaceProfileViewModel keeps.
 */
interface DirectoryRepository
