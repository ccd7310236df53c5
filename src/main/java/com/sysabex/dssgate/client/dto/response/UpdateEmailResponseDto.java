/*
 * Answer of updateEmail; the login fields come from the parent.
 */
package com.sysabex.dssgate.client.dto.response;

public class UpdateEmailResponseDto extends BaseLoginResponseDto {

    private static final long serialVersionUID = 1L;
}
