// Stand-in for the identity SDK's PageFragment (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the base of the SDK's screens: a plain Fragment.
package com.ixsafen.android.sdk.capture.ui;

import androidx.fragment.app.Fragment;

public abstract class PageFragment extends Fragment {
}
