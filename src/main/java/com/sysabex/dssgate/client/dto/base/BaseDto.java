package com.sysabex.dssgate.client.dto.base;

import java.io.Serializable;

/**
 * Base of every request and response of the sign-in service.
 */
public class BaseDto implements Serializable {

    private static final long serialVersionUID = 1L;
}
