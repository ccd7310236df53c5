/*
 * Response listing AppTestDto entries with a free-text description, which Jackson serialises in a
 * fixed property order.
 */
package com.sysabex.dssgate.client.dto.response;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.sysabex.dssgate.client.dto.base.BaseResponseDto;
import com.sysabex.dssgate.client.dto.card.AppTestDto;

import java.util.ArrayList;
import java.util.List;

/**
 * Jackson writes resultStatus, description and appTestList first, in that order, whatever the
 * field declaration order.
 */
@JsonPropertyOrder({ "resultStatus", "description", "appTestList" })
public class AppTestResponseDto extends BaseResponseDto {

	private String description;
	// Starts as an empty list so toString can loop before any setter call. Passing null to the
	// setter makes that loop throw NullPointerException.
	private List<AppTestDto> appTestList = new ArrayList<>();

	public List<AppTestDto> getAppTestList() {
		return appTestList;
	}

	public void setAppTestList(List<AppTestDto> appTestList) {
		this.appTestList = appTestList;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("AppTestResponseDto [appTestList=");
		// Items are appended back to back with no separator, so two entries print as one run of
		// text.
		for (AppTestDto item : appTestList) {
			sb.append(item.toString());
		}
		sb.append(", description=");
		sb.append(description);
		sb.append("]");
		return sb.toString();
	}

}
