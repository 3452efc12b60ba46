// Stand-in for androidx.paging.LoadType (androidx.paging is not served): the kind of page load a
// paging source or remote mediator is asked for.
package androidx.paging;

public enum LoadType {
    REFRESH,
    PREPEND,
    APPEND
}
