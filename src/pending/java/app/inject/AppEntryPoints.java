/*
 * Abstract supertype gathering Hilt entry-point interfaces, the Glide entry point, Marker and
 * UpdateReceiverHook; it declares no members itself.
 */
package app.inject;

import Te.Marker;
import Te.UpdateReceiverHook;

import nz.co.dravonia.app.infrastructure.di.GlideAppModule;

public abstract class AppEntryPoints implements ia.a_2, dagger.hilt.android.internal.managers.c_2,
      dagger.hilt.android.internal.managers.j_2, ma.a_2, AppGeneratedComponent, GlideAppModule.GlideEntryPoint, Marker,
      UpdateReceiverHook {
}
