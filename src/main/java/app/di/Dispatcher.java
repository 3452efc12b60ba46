package app.di;

/**
 * The module the notification receiver's component keeps as savedStateHandleHolder. The graph has one
 * module, AppModule, and it plays this part.
 */
public interface Dispatcher {
}
