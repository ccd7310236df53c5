package com.sysabex.dssgate.client.dto.card;

import com.sysabex.dssgate.client.dto.base.BaseDto;

/**
 * An entry of AppTestResponseDto's list; the client reads none of its fields.
 */
public class AppTestDto extends BaseDto {

    private static final long serialVersionUID = 1L;
}
