/*
 * Holds one shop template case in four String fields (screenshot, user description, template id
 * and user version), each with a getter and setter that store and return the value unchanged; the
 * class is Serializable and does no checking.
 */
package com.miririo.smallprogramapplication.home.bean;

import java.io.Serializable;

public class ShopTemplateCase implements Serializable{
    private String templateScreenshot;

    private String userDesc;

    private String templateId;

    /**
     * Version is text, so a plain string comparison puts "10" before "9".
     */
    private String userVersion;

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getTemplateScreenshot() {
        return templateScreenshot;
    }

    public void setTemplateScreenshot(String templateScreenshot) {
        this.templateScreenshot = templateScreenshot;
    }

    public String getUserDesc() {
        return userDesc;
    }

    public void setUserDesc(String userDesc) {
        this.userDesc = userDesc;
    }

    public String getUserVersion() {
        return userVersion;
    }

    public void setUserVersion(String userVersion) {
        this.userVersion = userVersion;
    }
}
