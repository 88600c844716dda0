/*
 * A serializable holder for version-update data. Every field is a String, so numeric values such
 * as versionInt and updateType arrive as text and need parsing before any numeric comparison.
 */
package com.miririo.mysettinglibrary;

import java.io.Serializable;

/**
 * 版本更新信息（setter 供 JSON 解析填值）
 */
public class SystemUpdate implements Serializable {

    /** 最新版本号 */
    private String versionInt;
    /** 下载地址 */
    private String updateUrl;
    /** 更新类型：0 不强制，1 强制 */
    private String updateType;
    /** 更新内容 */
    private String content;

    public String getVersionInt() {
        return versionInt;
    }

    public void setVersionInt(String versionInt) {
        this.versionInt = versionInt;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public String getUpdateType() {
        return updateType;
    }

    /**
     * Expected to be "0" or "1", but no other value is rejected here.
     */
    public void setUpdateType(String updateType) {
        this.updateType = updateType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
