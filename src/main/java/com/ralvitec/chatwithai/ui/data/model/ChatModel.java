/*
 * Immutable serializable record of a name, a key, two int values and a pro flag, compared by all
 * five fields. equals, hashCode and toString all read description and icon as plain numbers.
 */
package com.ralvitec.chatwithai.ui.data.model;

import java.io.Serializable;

public final class ChatModel implements Serializable {
    public final int description;
    public final int icon;
    public final boolean isPro;
    public final String key;
    public final String name;

    public ChatModel(String name, String key, int description, int icon, boolean isPro) {
        this.name = name;
        this.key = key;
        this.description = description;
        this.icon = icon;
        this.isPro = isPro;
    }

    /**
     * name and key must be non-null, since equals and hashCode call methods on them and would
     * throw NullPointerException otherwise.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ChatModel) {
            ChatModel chatModel = (ChatModel) obj;
            if (this.name.equals(chatModel.name) && this.key.equals(chatModel.key) && this.description == chatModel.description && this.icon == chatModel.icon && this.isPro == chatModel.isPro) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Folds the fields with multiplier 31 in constructor order, mapping isPro to 1231 or 1237
        // like Boolean.hashCode, so objects that compare equal always hash alike.
        return (((this.name.hashCode() * 31 + this.key.hashCode()) * 31 + this.description) * 31 + this.icon) * 31 + (this.isPro ? 1231 : 1237);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ChatModel(name=");
        sb.append(this.name);
        sb.append(", key=");
        sb.append(this.key);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(", isPro=");
        sb.append(this.isPro);
        sb.append(")");
        return sb.toString();
    }
}
