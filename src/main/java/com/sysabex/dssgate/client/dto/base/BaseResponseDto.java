package com.sysabex.dssgate.client.dto.base;

/**
 * Base of every response: the status says whether the request succeeded and what comes next.
 */
public class BaseResponseDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private ResultStatusDto resultStatus;

    public ResultStatusDto getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(ResultStatusDto resultStatus) {
        this.resultStatus = resultStatus;
    }
}
