/*
 * Holds the outcome of a server call: a numeric code, a name, a message, a flow type and a detail
 * string. Jackson writes these properties in the order the annotation lists and passes
 * detailResult through DetailResultSerializer. WidgetAuthView switches on the flow type to choose
 * between a login, an exit and an error.
 */
package com.sysabex.dssgate.client.dto.base;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.sysabex.dssgate.client.model.FlowType;
import com.sysabex.dssgate.client.serializer.DetailResultSerializer;

@JsonPropertyOrder({"resultCode", "resultName", "resultMessage", "flowType", "detailResult"})

public class ResultStatusDto extends BaseDto {

    private static final long serialVersionUID = 2587432277793121806L;

    // Starts at 0 rather than null, though setResultCode accepts null.
    private Integer resultCode = 0;

    private String resultName;

    private String resultMessage;

    private FlowType flowType;

    @JsonSerialize(using = DetailResultSerializer.class)
    private String detailResult;

    // Defaulting flowType to NONE means an unset status takes the default branch of switches such
    // as WidgetAuthView's, never a login branch. detailResult starts non-null until it is set
    // otherwise.
    public ResultStatusDto() {
        super();
        this.setFlowType(FlowType.NONE);
        this.detailResult = "";

    }

    public String getResultMessage() {
        return resultMessage;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    public Integer getResultCode() {
        return resultCode;
    }

    public void setResultCode(Integer resultCode) {
        this.resultCode = resultCode;
    }

    @Override
    public String toString() {
        return "ResultStatusDto [resultCode=" + resultCode + ", resultName=" + resultName + ", flowType=" + getFlowType() + ", detailResult="
                + detailResult + ", resultMessage=" + resultMessage + "]";
    }

    public String getDetailResult() {
        return detailResult;
    }

    public void setDetailResult(String detailResult) {
        this.detailResult = detailResult;
    }

    public FlowType getFlowType() {
        return flowType;
    }

    public void setFlowType(FlowType flowType) {
        this.flowType = flowType;
    }

    public String getResultName() {
        return resultName;
    }

    public void setResultName(String resultName) {
        this.resultName = resultName;
    }
}
