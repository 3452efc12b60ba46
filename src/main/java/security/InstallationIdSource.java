package security;

/**
 * Source of this installation's id, whose hash keys the app's locally encrypted media
 * (InstallationIdProvider).
 */
public interface InstallationIdSource {
}
