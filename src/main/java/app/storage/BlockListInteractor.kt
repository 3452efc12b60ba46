package app.storage

/**
 * The block list's data access, handed to BlockListViewModel by the view model factory
 * (container.blockListInteractor). Its callers use no members yet.
 */
interface BlockListInteractor
