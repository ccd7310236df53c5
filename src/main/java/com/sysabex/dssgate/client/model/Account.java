package com.sysabex.dssgate.client.model;

import java.io.Serializable;

/**
 * An account of a login response's list; the client reads none of its fields.
 */
public class Account implements Serializable {

    private static final long serialVersionUID = 1L;
}
