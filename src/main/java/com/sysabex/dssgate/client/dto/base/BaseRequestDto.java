/*
 * Common parent of the request bodies; it adds no field itself.
 */
package com.sysabex.dssgate.client.dto.base;

public class BaseRequestDto extends BaseDto {

    private static final long serialVersionUID = 1L;
}
