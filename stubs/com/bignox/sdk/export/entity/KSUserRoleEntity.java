/* Stand-in for the channel SDK's game role: it keeps only what the stand-in logs. */
package com.bignox.sdk.export.entity;

public class KSUserRoleEntity {

    private String roleId;
    private String serverId;

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
    }

    public void setRoleGrade(String roleGrade) {
    }

    public void setRoleCreateTime(long roleCreateTime) {
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
    }

    public void setZoneId(String zoneId) {
    }

    public void setZoneName(String zoneName) {
    }

    public void setVip(String vip) {
    }
}
