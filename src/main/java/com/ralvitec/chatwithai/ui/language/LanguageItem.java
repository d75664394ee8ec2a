/*
 * Immutable value for one language choice: an icon resource, a title resource and a language code,
 * compared field by field.
 */
package com.ralvitec.chatwithai.ui.language;

public final class LanguageItem {
   public final String languageCode;
   public final int titleResId;
   public final int iconResId;

   /**
    * Parameter order (icon, title, code) differs from field declaration order, so callers must
    * pass the icon first.
    */
   public LanguageItem(int iconResId, int titleResId, String languageCode) {
      this.iconResId = iconResId;
      this.titleResId = titleResId;
      this.languageCode = languageCode;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof LanguageItem)) {
            return false;
         } else {
            LanguageItem item = (LanguageItem)other;
            if (this.iconResId != item.iconResId) {
               return false;
            } else if (this.titleResId != item.titleResId) {
               return false;
            } else {
               // languageCode must be non-null here and in hashCode, or these calls throw
               // NullPointerException.
               return this.languageCode.equals(item.languageCode);
            }
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Example: icon 1, title 2, code "en" (hash 3241) gives (1*31+2)*31+3241 = 1023+3241 = 4264;
      // large resource ids overflow and wrap silently.
      return (this.iconResId * 31 + this.titleResId) * 31 + this.languageCode.hashCode();
   }

   @Override
   public final String toString() {
      return "LanguageItem(iconResId=" + this.iconResId + ", titleResId=" + this.titleResId + ", languageCode=" + this.languageCode + ")";
   }
}
