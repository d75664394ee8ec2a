/*
 * Immutable value describing one settings row: an icon or layout resource id, a title resource id
 * and the SettingFeature it triggers, with equality over all three fields.
 */
package com.ralvitec.chatwithai.ui.setting;

public final class SettingItem {
   public final SettingFeature feature;
   public final int settingResId;
   public final int settingResTitleId;

   public SettingItem(int settingResId, int settingResTitleId, SettingFeature feature) {
      this.settingResId = settingResId;
      this.settingResTitleId = settingResTitleId;
      this.feature = feature;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof SettingItem)) {
            return false;
         } else {
            SettingItem item = (SettingItem)other;
            if (this.settingResId != item.settingResId) {
               return false;
            } else if (this.settingResTitleId != item.settingResTitleId) {
               return false;
            } else {
               // feature is compared by reference, so two items are equal only when they hold the
               // same SettingFeature instance.
               return this.feature == item.feature;
            }
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // feature must be non-null or hashCode throws; e.g. ids 1 and 2 give (1*31+2)*31 = 1023
      // before adding the feature's hash.
      return (this.settingResId * 31 + this.settingResTitleId) * 31 + this.feature.hashCode();
   }

   @Override
   public final String toString() {
      // Produces text like SettingItem(settingResId=1, settingResTitleId=2, feature=...), with
      // feature printed through its own toString.
      StringBuilder builder = new StringBuilder("SettingItem(settingResId=");
      builder.append(this.settingResId);
      builder.append(", settingResTitleId=");
      builder.append(this.settingResTitleId);
      builder.append(", feature=");
      builder.append(this.feature);
      builder.append(")");
      return builder.toString();
   }
}
