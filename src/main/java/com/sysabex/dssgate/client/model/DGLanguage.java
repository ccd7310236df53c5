package com.sysabex.dssgate.client.model;

public enum DGLanguage {
    TR,
    EN;

    /**
     * The language of that name, or null.
     */
    public static DGLanguage lookupByName(String name) {
        for (DGLanguage language : values()) {
            if (language.name().equals(name)) {
                return language;
            }
        }
        return null;
    }
}
