package com.sysabex.dssgate.client.model;

import java.io.Serializable;

/**
 * A region of the app configuration: its id and its code.
 */
public class RegionCode implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private String regionCode;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }
}
