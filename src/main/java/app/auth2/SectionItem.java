/*
 * An abstract OptionsState subtype with no members, which StateItem extends.
 */
package app.auth2;

public abstract class SectionItem extends OptionsState {}
