/*
 * Response carrying client configuration. It holds display switches for region selection,
 * registration and remember me, plus a string config map and the list of region codes. It also
 * holds a default region, an old chain id and whether email is optional at registration. The map
 * and list start empty, so their getters return usable collections unless a setter replaces them
 * with null.
 */
package com.sysabex.dssgate.client.dto.response;

import com.sysabex.dssgate.client.dto.base.BaseResponseDto;
import com.sysabex.dssgate.client.model.RegionCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetAppConfigResponseDto extends BaseResponseDto {
	private static final long serialVersionUID = 2793089321779670109L;
	private boolean showRegion;
	private boolean showRegister;

	private boolean rememberMeChecked;
	
	/**
	 * configMap is left out of toString, so its entries never appear in the log line.
	 */
	private Map<String,String> configMap = new HashMap<>();
	private List<RegionCode> regionCodeList = new ArrayList<RegionCode>();
	/**
	 * defaultRegion and oldChainId are primitive ints and read 0 when never set.
	 */
	private int defaultRegion;
	private int oldChainId;
	private boolean registerEmailOptional;

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("GetAppConfigResponseDto [showRegion=");
		sb.append(isShowRegion());
		sb.append(", showRegister=");
		sb.append(showRegister);
		sb.append(", rememberMeChecked=");
		sb.append(rememberMeChecked);
		sb.append(", defaultRegion=");
		sb.append(defaultRegion);
		sb.append(", oldChainId=");
		sb.append(oldChainId);
		sb.append(", registerEmailOptional=");
		sb.append(registerEmailOptional);
		// Only the size of regionCodeList is printed, not its entries. For a null list a fixed
		// message is appended instead, so a list replaced by null still logs without throwing. For
		// example, three region codes give regionCodeList size=3.
		if(regionCodeList==null) {
			sb.append("regionCodeList is  null");
		}else {
			sb.append(", regionCodeList size=");
			sb.append(regionCodeList.size());
		}
		
		sb.append("]");
		
		return sb.toString();
	}

	public boolean isShowRegion() {
		return showRegion;
	}

	public void setShowRegion(boolean showRegion) {
		this.showRegion = showRegion;
	}

	public boolean isRememberMeChecked() {
		return rememberMeChecked;
	}

	public void setRememberMeChecked(boolean rememberMeChecked) {
		this.rememberMeChecked = rememberMeChecked;
	}

	public Map<String,String> getConfigMap() {
		return configMap;
	}

	public void setConfigMap(Map<String,String> configMap) {
		this.configMap = configMap;
	}

	public List<RegionCode> getRegionCodeList() {
		return regionCodeList;
	}

	public void setRegionCodeList(List<RegionCode> regionCodeList) {
		this.regionCodeList = regionCodeList;
	}

	public int getDefaultRegion() {
		return defaultRegion;
	}

	public void setDefaultRegion(int defaultRegion) {
		this.defaultRegion = defaultRegion;
	}

	public boolean isShowRegister() {
		return showRegister;
	}

	public void setShowRegister(boolean showRegister) {
		this.showRegister = showRegister;
	}

	public int getOldChainId() {
		return oldChainId;
	}

	public void setOldChainId(int oldChainId) {
		this.oldChainId = oldChainId;
	}

	public boolean isRegisterEmailOptional() {
		return registerEmailOptional;
	}

	public void setRegisterEmailOptional(boolean registerEmailOptional) {
		this.registerEmailOptional = registerEmailOptional;
	}

}
