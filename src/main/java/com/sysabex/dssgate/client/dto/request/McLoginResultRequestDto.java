package com.sysabex.dssgate.client.dto.request;

import com.sysabex.dssgate.client.dto.base.BaseRequestDto;

/**
 * Carries no field of its own.
 */
public class McLoginResultRequestDto extends BaseRequestDto {

    private static final long serialVersionUID = 1L;
}
