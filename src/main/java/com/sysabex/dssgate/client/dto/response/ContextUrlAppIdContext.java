/*
 * Serializable holder that ties an application id and name to a context URL. It is built either
 * empty and then filled through setters, or in one step through the three-argument constructor.
 */
package com.sysabex.dssgate.client.dto.response;

import java.io.Serializable;

public class ContextUrlAppIdContext implements Serializable {
	private static final long serialVersionUID = -1L;
	/**
	 * An Integer rather than an int, so it may be null, and toString then prints null for it.
	 */
	private Integer appId;
	private String appName;
	private String contextUrl;

	/**
	 * Leaves all three fields null until the setters are called.
	 */
	public ContextUrlAppIdContext() {
		
	}

	public ContextUrlAppIdContext(Integer appId, String appName, String contextUrl) {
		this.appId = appId;
		this.appName = appName;
		this.contextUrl = contextUrl;
	}

	public Integer getAppId() {
		return appId;
	}

	public void setAppId(Integer appId) {
		this.appId = appId;
	}

	public String getContextUrl() {
		return contextUrl;
	}

	public void setContextUrl(String contextUrl) {
		this.contextUrl = contextUrl;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	@Override
	public String toString() {
		return "ContextUrlAppIdContext [appId=" + appId +", appName="+appName+", contextUrl=" + contextUrl + "]";
	}
	
	
}
