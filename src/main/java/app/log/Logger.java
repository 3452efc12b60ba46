package app.log;

/**
 * Named logger with the call forms the app uses: plain messages, values with a message, varargs
 * and throwables.
 */
public interface Logger {
    String getName();

    void info(String message);

    void info(Object any, String str);

    void warn(String message);

    void warn(Object any, String str);

    void warn(Exception exception);

    void error(Object... args);

    void error(Throwable throwable);

    void error(String message, Exception exception);

    void debug(String message);

    void debug(Object... args);

    void debug(Integer num, Object argument);

    void debug(Object any, String str);

    void trace(String message);

    void trace(Object any);

    void trace(String message, Object p1, Object p2);
}
