/*
 * Stand-in for androidx.viewbinding:viewbinding (Google's Maven repository only, not served here):
 * the interface that the generated view bindings implement.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
  /** The root view of the bound layout. */
  @NonNull
  View getRoot();
}
