/*
 * Three installation kinds: a fresh install, an upgrade, or a replacement.
 */
package nz.co.dravonia.app.infrastructure.utils;

public enum InstallType {
   NEW_INSTALL,
   UPGRADE,
   REPLACEMENT;

   private InstallType() {
   }
}
