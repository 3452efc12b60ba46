package app.util4;

/**
 * What a data purge clears for a user: AllData or SensitiveData, each naming the user by id.
 */
public abstract class SessionTarget {
}
