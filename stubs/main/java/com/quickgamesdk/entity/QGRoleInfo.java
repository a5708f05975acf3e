/*
 * Stand-in for the QuickGame billing and sign-in SDK (com.quickgamesdk), which this build can't have:
 * init and the silent login succeed; pay answers unpaid unless a test has called setPaid(true).
 */
package com.quickgamesdk.entity;

public class QGRoleInfo
{
    private String roleId;
    private String roleLevel;
    private String roleName;
    private String serverName;
    private String vipLevel;

    public void setRoleId(String roleId) { this.roleId = roleId; }

    public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }

    public void setRoleName(String roleName) { this.roleName = roleName; }

    public void setServerName(String serverName) { this.serverName = serverName; }

    public void setVipLevel(String vipLevel) { this.vipLevel = vipLevel; }
}
