// Stand-in for UMP's FormError: the error of a consent update or form (the stand-in has none).
package com.google.android.ump;

public class FormError {
}
