/*
 * Answer of mcResult; the login fields come from the parent.
 */
package com.sysabex.dssgate.client.dto.response;

public class McLoginResultResponseDto extends BaseLoginResponseDto {

    private static final long serialVersionUID = 1L;
}
