/*
 * Abstract base with no members; OptionsSuccess extends it to carry a list of options.
 */
package app.auth2;

public abstract class OptionsState {
}
