package app.network;

/**
 * The network module the notification receiver's component is built with (retrofitFactory0). The
 * graph has one module, app.di.AppModule, and it plays this part.
 */
public interface RetrofitFactory {
}
