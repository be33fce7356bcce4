package com.torrevio.steel.enums;

/**
 * The server's group_tag of a privilege.
 */
public enum GroupTags {
    Administrator("admin"),
    SuperAdmin("super_admin"),
    Owner("owner"),
    Guest("guest"),
    Installer("installer");

    private final String value;

    GroupTags(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Matches the group_tag ignoring case; null when nothing matches.
     */
    public static GroupTags getEnumFromString(String value) {

        for (GroupTags groupTag : values()) {
            if (groupTag.getValue().equalsIgnoreCase(value)) {
                return groupTag;
            }
        }
        return null;
    }
}
