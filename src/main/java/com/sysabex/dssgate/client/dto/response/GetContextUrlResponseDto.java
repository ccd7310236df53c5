/*
 * Answer of getContextUrl: the context URL list that ServiceProvider can hold and save as JSON in
 * preferences. The list is null when the JSON has none.
 */
package com.sysabex.dssgate.client.dto.response;

import com.sysabex.dssgate.client.dto.base.BaseResponseDto;

import java.util.List;

public class GetContextUrlResponseDto extends BaseResponseDto {

    private static final long serialVersionUID = 1L;

    private List<ContextUrlAppIdContext> contextUrlAppIdContextList;

    public List<ContextUrlAppIdContext> getContextUrlAppIdContextList() {
        return contextUrlAppIdContextList;
    }

    public void setContextUrlAppIdContextList(List<ContextUrlAppIdContext> contextUrlAppIdContextList) {
        this.contextUrlAppIdContextList = contextUrlAppIdContextList;
    }
}
