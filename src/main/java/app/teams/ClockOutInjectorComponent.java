package app.teams;

/**
 * Hilt entry point of the screen whose injector casts its generated component to this type before
 * reading the bindings; the activity-level component (ViewModelComponent) implements it. It declares no members.
 */
public interface ClockOutInjectorComponent {
}
