package com.sysabex.dssgate.client.dto.base;

/**
 * A request that a service, named by its id, sends for its users.
 */
public class BaseSecureRequestDto extends BaseRequestDto {

    private static final long serialVersionUID = 1L;

    private Integer serviceId;

    public Integer getServiceId() {
        return serviceId;
    }

    public void setServiceId(Integer serviceId) {
        this.serviceId = serviceId;
    }
}
