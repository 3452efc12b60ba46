package app.chat.externalchat

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.Config
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.toLiveData
import androidx.room.InvalidationTracker
import app.data.NotificationLogDatabase
import app.data.NotificationLogEntity

/**
 * The notification log screen's list (NotificationLogActivity): the log entries, newest first, in
 * pages, filtered by the search text. The list is reloaded when the search changes and, while it
 * is observed, whenever the NotificationLogEntity table changes; each loaded page is emitted again
 * so the screen shows it.
 */
class SearchViewModel(private val dao: NotificationLogDatabase) : ViewModel() {

    @Volatile
    private var query = ""

    @Volatile
    private var source: NotificationLogSearchSource? = null

    private val results = ResultsLiveData()

    fun getResults(): LiveData<PagedList<NotificationLogEntity>> = results

    /** Shows the entries matching [text]; an empty text shows the whole log. */
    fun search(text: String) {
        query = text.trim()
        source?.invalidate()
    }

    private inner class ResultsLiveData : MediatorLiveData<PagedList<NotificationLogEntity>>() {
        private val tableObserver = object : InvalidationTracker.Observer(arrayOf(TABLE)) {
            override fun onInvalidated(tables: Set<String>) {
                source?.invalidate()
            }
        }

        private val factory = object : DataSource.Factory<Int, NotificationLogEntity>() {
            override fun create(): DataSource<Int, NotificationLogEntity> =
                NotificationLogSearchSource(dao, query) { value?.let { postValue(it) } }.also { source = it }
        }

        init {
            addSource(factory.toLiveData(Config(PAGE_SIZE), ArchTaskExecutor.getIOThreadExecutor())) { value = it }
        }

        override fun onActive() {
            super.onActive()
            dao.database.invalidationTracker.addObserver(tableObserver)
        }

        override fun onInactive() {
            super.onInactive()
            dao.database.invalidationTracker.removeObserver(tableObserver)
        }
    }

    private companion object {
        const val TABLE = "NotificationLogEntity"
        const val PAGE_SIZE = 30
    }
}
